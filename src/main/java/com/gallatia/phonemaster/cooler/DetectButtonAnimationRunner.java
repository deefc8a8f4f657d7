/*
 * Reveals CoolingTips' detectButton with bottomTopSlowAnimation. It runs on the UI thread because
 * DetectButtonAnimationStarter posts it through runOnUiThread, and view changes belong there.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class DetectButtonAnimationRunner implements Runnable {
    final DetectButtonAnimationStarter starter;

    DetectButtonAnimationRunner(DetectButtonAnimationStarter detectButtonAnimationStarter) {
        this.starter = detectButtonAnimationStarter;
    }

    /**
     * bottomTopSlowAnimation plays when the now-visible button is next drawn.
     */
    public void run() {
        this.starter.tips.detectButton.setAnimation(this.starter.tips.bottomTopSlowAnimation);
        this.starter.tips.detectButton.setVisibility(View.VISIBLE);
    }
}

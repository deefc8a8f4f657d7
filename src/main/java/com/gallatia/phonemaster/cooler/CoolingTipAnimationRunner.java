/*
 * On the UI thread, attaches bottomTopAnimation to CoolingTips' coolingTipLayout and makes it
 * visible, so the animation runs when the layout is next drawn.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class CoolingTipAnimationRunner implements Runnable {
    final CoolingTipAnimationStarter starter;

    CoolingTipAnimationRunner(CoolingTipAnimationStarter coolingTipAnimationStarter) {
        this.starter = coolingTipAnimationStarter;
    }

    public void run() {
        this.starter.tips.coolingTipLayout.setAnimation(this.starter.tips.bottomTopAnimation);
        this.starter.tips.coolingTipLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows or hides CoolingTips' swipe hint based on two preferences.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class SwipeHintRunnable implements Runnable {
    final CoolingTips tips;

    SwipeHintRunnable(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void run() {
        // A valOfSwipeLay of 0 means the hint has not been dismissed. The hint then slides in
        // unless swiping is disabled, in which case it is left as it is. Any other value hides it.
        if (this.tips.prefs.getInt("valOfSwipeLay", 0) == 0) {
            if (!this.tips.prefs.getBoolean(AudioUtils.DISABLE_SWIPE_KEY, false)) {
                this.tips.swipeLeftLayout.startAnimation(this.tips.pushLeftInAnimation);
                this.tips.swipeLeftLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.tips.swipeLeftLayout.setVisibility(View.INVISIBLE);
    }
}

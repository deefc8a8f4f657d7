/*
 * Makes the snow image visible while playing the activity's shared top-to-fixed animation on it.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class ShowAnimationRunnable implements Runnable {

    final CoolingActivity activity;

    ShowAnimationRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        this.activity.snowImage.startAnimation(this.activity.topToFixAnim);
        this.activity.snowImage.setVisibility(View.VISIBLE);
    }
}

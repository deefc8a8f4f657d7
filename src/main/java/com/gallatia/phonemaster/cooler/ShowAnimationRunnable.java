package com.gallatia.phonemaster.cooler;

import android.view.View;

class ShowAnimationRunnable implements Runnable {

    final CoolingActivity CoolingActivity;

    ShowAnimationRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    /**
     * Slides the snow image in from the top, and it stays visible after the animation.
     */
    public void run() {
        this.CoolingActivity.snowImage.startAnimation(this.CoolingActivity.topToFixAnim);
        this.CoolingActivity.snowImage.setVisibility(View.VISIBLE);
    }
}

package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class GrowAnimationRunnable implements Runnable {
    final CoolingActivity CoolingActivity;

    GrowAnimationRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    /**
     * Loads a new grow_from_middle animation on each run and makes the cool button visible as it
     * starts.
     */
    public void run() {
        Animation animation = AnimationUtils.loadAnimation(this.CoolingActivity.context, R.anim.grow_from_middle);
        this.CoolingActivity.coolButton.startAnimation(animation);
        this.CoolingActivity.coolButton.setVisibility(View.VISIBLE);
    }
}

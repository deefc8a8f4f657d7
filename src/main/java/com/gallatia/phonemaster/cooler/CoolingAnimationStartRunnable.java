package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class CoolingAnimationStartRunnable implements Runnable {
    final CoolingActivity CoolingActivity;

    CoolingAnimationStartRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    public void run() {
        // growAnim is reloaded on every run and stored on the activity, replacing the previous
        // instance.
        this.CoolingActivity.growAnim = AnimationUtils.loadAnimation(this.CoolingActivity.context, R.anim.grow_from_middle);
        this.CoolingActivity.upwardLayout.startAnimation(this.CoolingActivity.bottomTopAnim);
        this.CoolingActivity.growLayout.startAnimation(this.CoolingActivity.growAnim);
        // fadeOutLayout is made invisible before its fade-out starts, so it stays hidden once the
        // animation ends.
        this.CoolingActivity.fadeOutLayout.setVisibility(View.INVISIBLE);
        this.CoolingActivity.fadeOutLayout.startAnimation(this.CoolingActivity.fadeOutAnim);
        this.CoolingActivity.imageView10.startAnimation(this.CoolingActivity.rotateAnim);
    }
}

/*
 * Runs the cooling screen's entry animations together on views and animations that CoolingActivity
 * owns.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class CoolingAnimationStartRunnable implements Runnable {
    final CoolingActivity activity;

    CoolingAnimationStartRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        // A new grow animation is loaded on each run and stored on the activity before growLayout
        // starts it.
        this.activity.growAnim = AnimationUtils.loadAnimation(this.activity.context, R.anim.grow_from_middle);
        this.activity.upwardLayout.startAnimation(this.activity.bottomTopAnim);
        this.activity.growLayout.startAnimation(this.activity.growAnim);
        // Hidden first, so the layout stays invisible once its fade ends.
        this.activity.fadeOutLayout.setVisibility(View.INVISIBLE);
        this.activity.fadeOutLayout.startAnimation(this.activity.fadeOutAnim);
        this.activity.imageView10.startAnimation(this.activity.rotateAnim);
    }
}

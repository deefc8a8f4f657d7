/*
 * Reveals the activity's cool button with the grow-from-middle animation.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class GrowAnimationRunnable implements Runnable {
    final CoolingActivity activity;

    GrowAnimationRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        // A fresh animation is loaded on every run instead of reusing one stored on the activity.
        Animation animation = AnimationUtils.loadAnimation(this.activity.context, R.anim.grow_from_middle);
        this.activity.coolButton.startAnimation(animation);
        this.activity.coolButton.setVisibility(View.VISIBLE);
    }
}

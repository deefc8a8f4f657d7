/*
 * Loads the topbottom and topanim animations into CoolingActivity's shrinkAnim and pulseAnim
 * fields, and attaches them to secondLayout and firstLayout.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class LoadAnimationsRunnable implements Runnable {
    final CoolingActivity activity;

    LoadAnimationsRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        // Each run loads fresh animation instances and replaces whatever the fields held before.
        this.activity.shrinkAnim = AnimationUtils.loadAnimation(this.activity.context, R.anim.topbottom);
        this.activity.pulseAnim = AnimationUtils.loadAnimation(this.activity.context, R.anim.topanim);
        // secondLayout becomes VISIBLE before its shrink animation is attached.
        this.activity.secondLayout.setVisibility(View.VISIBLE);
        this.activity.secondLayout.setAnimation(this.activity.shrinkAnim);
        this.activity.firstLayout.setAnimation(this.activity.pulseAnim);
    }
}

/*
 * Loads the fade_in animation into AlreadyOptimize's shared fadeInAnim field, then plays it on
 * optimizeImage and makes that image visible. Other runnables read the same field later.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class AlreadyOptimizeFadeInRunnable implements Runnable {
    final AlreadyOptimize optimize;

    AlreadyOptimizeFadeInRunnable(AlreadyOptimize alreadyOptimize) {
        this.optimize = alreadyOptimize;
    }

    public void run() {
        this.optimize.fadeInAnim = AnimationUtils.loadAnimation(this.optimize.context, R.anim.fade_in);
        this.optimize.optimizeImage.startAnimation(this.optimize.fadeInAnim);
        this.optimize.optimizeImage.setVisibility(View.VISIBLE);
    }
}

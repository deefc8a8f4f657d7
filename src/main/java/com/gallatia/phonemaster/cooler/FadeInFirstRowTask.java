/*
 * Loads a fresh fade_in into the shared fadeInAnimation field and plays it on firstRow, then shows
 * the row; ShowDoneViewTask reuses that field.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInFirstRowTask implements Runnable
{
    final AlreadyOptimize optimize;

    FadeInFirstRowTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.fadeInAnimation = AnimationUtils.loadAnimation(optimize.context, R.anim.fade_in);
        optimize.firstRow.startAnimation(optimize.fadeInAnimation);
        optimize.firstRow.setVisibility(View.VISIBLE);
    }
}

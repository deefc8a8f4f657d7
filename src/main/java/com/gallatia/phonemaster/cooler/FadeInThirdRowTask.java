/*
 * Loads a fresh fade_in into the shared fadeInAnimation field and plays it on thirdRow, then shows
 * the row; ShowDoneViewTask reads the same field.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInThirdRowTask implements Runnable
{
    final AlreadyOptimize optimize;

    FadeInThirdRowTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.fadeInAnimation = AnimationUtils.loadAnimation(optimize.context, R.anim.fade_in);
        optimize.thirdRow.startAnimation(optimize.fadeInAnimation);
        optimize.thirdRow.setVisibility(View.VISIBLE);
    }
}

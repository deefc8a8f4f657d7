/*
 * Loads a fresh fade_in into the shared fadeInAnimation field and plays it on secondRow before
 * making it visible; ShowDoneViewTask later reuses that field.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInSecondRowTask implements Runnable
{

    FadeInSecondRowTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.fadeInAnimation = AnimationUtils.loadAnimation(optimize.context, R.anim.fade_in);
        optimize.secondRow.startAnimation(optimize.fadeInAnimation);
        optimize.secondRow.setVisibility(View.VISIBLE);
    }

    final AlreadyOptimize optimize;
}

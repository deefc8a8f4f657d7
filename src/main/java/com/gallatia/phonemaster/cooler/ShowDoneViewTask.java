/*
 * Shows doneView and attaches the shared fadeInAnimation without starting it, so that field must
 * first be loaded by a FadeIn*RowTask.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class ShowDoneViewTask implements Runnable
{
    final AlreadyOptimize optimize;

    ShowDoneViewTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.doneView.setVisibility(View.VISIBLE);
        optimize.doneView.setAnimation(optimize.fadeInAnimation);
    }
}

/*
 * Makes pulseView visible and starts showAnimation on it, so the pulse view appears with its show
 * animation.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class ShowPulseViewTask implements Runnable
{
    final AlreadyOptimize optimize;

    ShowPulseViewTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.pulseView.setVisibility(View.VISIBLE);
        optimize.pulseView.startAnimation(optimize.showAnimation);
    }
}

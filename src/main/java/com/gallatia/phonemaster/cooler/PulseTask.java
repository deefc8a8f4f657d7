/*
 * Plays pulseAnimation on pulseView and re-posts itself every 1200 ms until it is removed from the
 * handler.
 */
package com.gallatia.phonemaster.cooler;

class PulseTask implements Runnable
{
    final AlreadyOptimize optimize;

    PulseTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.pulseView.startAnimation(optimize.pulseAnimation);
        optimize.handler.postDelayed(this, 1200L);
    }
}

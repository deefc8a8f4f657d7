/*
 * Restarts pulseAnimation on pulseView from the beginning, then posts pulseRunnable after 10 ms so
 * the pulse continues.
 */
package com.gallatia.phonemaster.cooler;

class RestartPulseTask implements Runnable
{
    final AlreadyOptimize optimize;

    RestartPulseTask(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void run()
    {
        optimize.pulseView.clearAnimation();
        optimize.pulseView.startAnimation(optimize.pulseAnimation);
        optimize.handler.postDelayed(optimize.pulseRunnable, 10L);
    }
}

package com.gallatia.phonemaster.cooler;

class PulseRunnable implements Runnable
{

    PulseRunnable(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        activity.saverImage.startAnimation(activity.shakingAnim);
        // Repeats shakingAnim every 1200 ms until it is removed from the handler.
        activity.handler.postDelayed(this, 1200L);
    }

    final CoolingActivity activity;
}

package com.gallatia.phonemaster.cooler;

import android.view.View;

class ShowStatusViewsTask implements Runnable
{

    ShowStatusViewsTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        activity.statusIcon.setVisibility(View.VISIBLE);
        activity.statusText.setVisibility(View.VISIBLE);
        // Both views share whichever fadeInAnimation a FadeIn*ItemTask last loaded, so that must
        // run first to animate them.
        activity.statusText.setAnimation(activity.fadeInAnimation);
        activity.statusIcon.setAnimation(activity.fadeInAnimation);
    }

    final CoolingActivity activity;
}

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
        activity.coolingBottomLayout.setVisibility(View.VISIBLE);
        activity.coolingTipText.setVisibility(View.VISIBLE);
        // Both views share whichever fadeInAnim a FadeIn*ItemTask last loaded, so that must
        // run first to animate them.
        activity.coolingTipText.setAnimation(activity.fadeInAnim);
        activity.coolingBottomLayout.setAnimation(activity.fadeInAnim);
    }

    final CoolingActivity activity;
}

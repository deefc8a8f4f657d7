package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class GrowFromMiddleTask implements Runnable
{

    GrowFromMiddleTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        // Loads grow_from_middle fresh each run and keeps it in growAnim. tickImageView is made
        // visible before the animation starts.
        activity.growAnim = AnimationUtils.loadAnimation(activity.context, R.anim.grow_from_middle);
        activity.tickImageView.setVisibility(View.VISIBLE);
        activity.tickImageView.startAnimation(activity.growAnim);
    }

    final CoolingActivity activity;
}

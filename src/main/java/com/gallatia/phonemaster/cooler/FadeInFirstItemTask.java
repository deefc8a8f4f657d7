package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInFirstItemTask implements Runnable
{

    FadeInFirstItemTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        // Loads a new fade_in and replaces the shared fadeInAnim that ShowStatusViewsTask
        // also reads. The view is shown before animating.
        activity.fadeInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
        activity.appsSizeKilledText.setVisibility(View.VISIBLE);
        activity.appsSizeKilledText.startAnimation(activity.fadeInAnim);
    }

    final CoolingActivity activity;
}

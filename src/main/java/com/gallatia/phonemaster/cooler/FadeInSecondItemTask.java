package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInSecondItemTask implements Runnable
{

    FadeInSecondItemTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        // Loads a new fade_in and replaces the shared fadeInAnim, which ShowStatusViewsTask
        // reuses afterwards. The view is made visible first.
        activity.fadeInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
        activity.leftTopStar.setVisibility(View.VISIBLE);
        activity.leftTopStar.startAnimation(activity.fadeInAnim);
    }

    final CoolingActivity activity;
}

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
        // Loads a new fade_in and replaces the shared fadeInAnimation, which ShowStatusViewsTask
        // reuses afterwards. The view is made visible first.
        activity.fadeInAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
        activity.secondItem.setVisibility(View.VISIBLE);
        activity.secondItem.startAnimation(activity.fadeInAnimation);
    }

    final CoolingActivity activity;
}

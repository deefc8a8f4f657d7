package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class FadeInThirdItemTask implements Runnable
{

    FadeInThirdItemTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        // Loads a new fade_in and replaces the shared fadeInAnim that ShowStatusViewsTask
        // also uses. Visibility is set before the animation starts.
        activity.fadeInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
        activity.leftBottomStar.setVisibility(View.VISIBLE);
        activity.leftBottomStar.startAnimation(activity.fadeInAnim);
    }

    final CoolingActivity activity;
}

package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

// fades in a view of the cooling screen
class FadeInSecondViewTask implements Runnable {

	final CoolingActivity activity;

	FadeInSecondViewTask(CoolingActivity activity) {

		this.activity = activity;
	}

	// runnable entry point
	public void run()
	{
		// fade in right bottom star
		activity.fadeInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
		// each run loads a new animation into the shared fadeInAnim field, replacing whatever the
		// first star task stored there
		activity.rightBottomStar.setVisibility(View.VISIBLE);
		activity.rightBottomStar.startAnimation(activity.fadeInAnim);
	}
}

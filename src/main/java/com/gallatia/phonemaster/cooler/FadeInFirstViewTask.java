package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

// fades in a view of the cooling screen
class FadeInFirstViewTask implements Runnable {

	final CoolingActivity activity;

	FadeInFirstViewTask(CoolingActivity activity) {

		this.activity = activity;
	}

	// runnable entry point
	public void run()
	{
		// fade in right top star
		activity.fadeInAnim = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);
		// made visible first so the star shows from the start of the fade and stays shown once it
		// ends
		activity.rightTopStar.setVisibility(View.VISIBLE);
		activity.rightTopStar.startAnimation(activity.fadeInAnim);
	}
}

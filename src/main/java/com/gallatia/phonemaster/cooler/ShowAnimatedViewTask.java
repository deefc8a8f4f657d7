package com.gallatia.phonemaster.cooler;

import android.view.View;

// shows a view of the cooling screen with an animation
class ShowAnimatedViewTask implements Runnable {

	final CoolingActivity activity;

	ShowAnimatedViewTask(CoolingActivity activity) {

		this.activity = activity;
	}

	// runnable entry point
	public void run()
	{
		// anim saver image
		activity.saverImage.setVisibility(View.VISIBLE);
		// pushRightAnim is not loaded here, so the activity must set it before this task runs
		activity.saverImage.startAnimation(activity.pushRightAnim);
	}
}

/*
 * Runnable that loads the bottomtopslow animation from SaverMode's context, attaches it to
 * nextButton and then shows the button. A new Animation instance is loaded on each run.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SaverAnimationTask implements Runnable {
    final SaverMode host;

    SaverAnimationTask(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // java.lang.Runnable
    public void run() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.host.context, R.anim.bottomtopslow);
        this.host.nextButton.setAnimation(loadAnimation);
        this.host.nextButton.setVisibility(View.VISIBLE);
    }
}

package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class SplashFadeAnimationTask implements Runnable {
    final Splash host;

    SplashFadeAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Loads a fresh fade_in into host.fadeAnimation; SplashTextAnimationTask has already used
        // onCreate's for leftStartImage.
        this.host.fadeAnimation = AnimationUtils.loadAnimation(this.host.context, R.anim.fade_in);
        this.host.rightStartImage.startAnimation(this.host.fadeAnimation);
        this.host.rightStartImage.setVisibility(View.VISIBLE);
    }
}

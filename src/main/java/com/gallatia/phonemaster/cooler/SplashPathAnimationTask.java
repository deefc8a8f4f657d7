package com.gallatia.phonemaster.cooler;

import android.view.View;
import android.view.animation.AnimationUtils;

class SplashPathAnimationTask implements Runnable {
    final Splash host;

    SplashPathAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Loads a fresh pathview into host.pathAnimation; SplashLogoAnimationTask has already used
        // onCreate's for subtitleText.
        this.host.pathAnimation = AnimationUtils.loadAnimation(this.host.context, R.anim.pathview);
        this.host.titleText.startAnimation(this.host.pathAnimation);
        this.host.titleText.setVisibility(View.VISIBLE);
    }
}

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
        // Loads pathview into host.pathAnimation, which SplashLogoAnimationTask later reuses for
        // subtitleText.
        this.host.pathAnimation = AnimationUtils.loadAnimation(this.host.context, R.anim.pathview);
        this.host.titleText.startAnimation(this.host.pathAnimation);
        this.host.titleText.setVisibility(View.VISIBLE);
    }
}

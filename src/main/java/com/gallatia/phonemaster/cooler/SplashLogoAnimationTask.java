package com.gallatia.phonemaster.cooler;

import android.view.View;

class SplashLogoAnimationTask implements Runnable {
    final Splash host;

    SplashLogoAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Uses the pathAnimation loaded in onCreate; SplashPathAnimationTask replaces it later.
        this.host.subtitleText.startAnimation(this.host.pathAnimation);
        this.host.subtitleText.setVisibility(View.VISIBLE);
    }
}

package com.gallatia.phonemaster.cooler;

import android.view.View;

class SplashLogoAnimationTask implements Runnable {
    final Splash host;

    SplashLogoAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Reuses host.pathAnimation, so SplashPathAnimationTask must have loaded it first.
        this.host.subtitleText.startAnimation(this.host.pathAnimation);
        this.host.subtitleText.setVisibility(View.VISIBLE);
    }
}

package com.gallatia.phonemaster.cooler;

import android.view.View;

class SplashTextAnimationTask implements Runnable {
    final Splash host;

    SplashTextAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Uses the fadeAnimation loaded in onCreate; SplashFadeAnimationTask replaces it later.
        this.host.leftStartImage.startAnimation(this.host.fadeAnimation);
        this.host.leftStartImage.setVisibility(View.VISIBLE);
    }
}

package com.gallatia.phonemaster.cooler;

import android.view.View;

class SplashTextAnimationTask implements Runnable {
    final Splash host;

    SplashTextAnimationTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Reuses host.fadeAnimation, so SplashFadeAnimationTask has to run before this.
        this.host.leftStartImage.startAnimation(this.host.fadeAnimation);
        this.host.leftStartImage.setVisibility(View.VISIBLE);
    }
}

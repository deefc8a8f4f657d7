package com.gallatia.phonemaster.cooler;

class SplashClearAnimationTask implements Runnable {
    final SplashDelayedTask parent;

    SplashClearAnimationTask(SplashDelayedTask splashDelayedTask) {
        this.parent = splashDelayedTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Stops any running animation on fanImage; this runs on the UI thread.
        this.parent.host.fanImage.clearAnimation();
    }
}

package com.gallatia.phonemaster.cooler;

class SplashDelayedTask implements Runnable {
    final Splash host;

    SplashDelayedTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Hands the view work to the UI thread, where view calls belong.
        this.host.runOnUiThread(new SplashClearAnimationTask(this));
    }
}

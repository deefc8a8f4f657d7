/*
 * Runnable that the Splash screen can run off the main thread to stop its fan animation. It passes
 * the actual view work to the UI thread.
 */
package com.gallatia.phonemaster.cooler;

class SplashHaltFanTask implements Runnable {
    final Splash host;

    SplashHaltFanTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Hands the view work to the UI thread, where view calls belong.
        this.host.runOnUiThread(new SplashClearAnimationTask(this));
    }
}

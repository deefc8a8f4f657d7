/*
 * Runnable that stops the fan image animation on the Splash screen, reaching the image through the
 * owning SplashHaltFanTask's host.
 */
package com.gallatia.phonemaster.cooler;

class SplashClearAnimationTask implements Runnable {
    final SplashHaltFanTask parent;

    SplashClearAnimationTask(SplashHaltFanTask splashHaltFanTask) {
        this.parent = splashHaltFanTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.host.fanImage.clearAnimation();
    }
}

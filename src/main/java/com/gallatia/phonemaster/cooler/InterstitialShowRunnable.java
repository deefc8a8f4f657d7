package com.gallatia.phonemaster.cooler;

class InterstitialShowRunnable implements Runnable {
    final CoolingUpdateRunnable updateRunnable;

    InterstitialShowRunnable(CoolingUpdateRunnable coolingUpdateRunnable) {
        this.updateRunnable = coolingUpdateRunnable;
    }

    public void run() {
        // The null check comes first, so isLoaded() is never called on a missing interstitial.
        if (this.updateRunnable.activity.interstitialAd != null && this.updateRunnable.activity.interstitialAd.isLoaded()) {
            this.updateRunnable.activity.interstitialAd.show();
        }
    }
}

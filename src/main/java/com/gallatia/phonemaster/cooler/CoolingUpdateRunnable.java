/*
 * Hands the interstitial display step to the UI thread, so this can be run from any thread.
 */
package com.gallatia.phonemaster.cooler;

class CoolingUpdateRunnable implements Runnable {
    final CoolingActivity activity;

    CoolingUpdateRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        activity.runOnUiThread(new InterstitialShowRunnable(this));
    }
}

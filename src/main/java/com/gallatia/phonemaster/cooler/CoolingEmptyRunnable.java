/*
 * Runnable bound to a CoolingActivity whose run() does nothing when posted or executed.
 */
package com.gallatia.phonemaster.cooler;

class CoolingEmptyRunnable implements Runnable {
    final CoolingActivity activity;

    CoolingEmptyRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
    }
}

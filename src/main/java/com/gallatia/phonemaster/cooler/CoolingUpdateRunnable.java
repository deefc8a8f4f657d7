package com.gallatia.phonemaster.cooler;

class CoolingUpdateRunnable implements Runnable {
    final CoolingActivity CoolingActivity;

    CoolingUpdateRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    /**
     * Passes the ad step to the UI thread through runOnUiThread.
     */
    public void run() {
        CoolingActivity.runOnUiThread(new InterstitialShowRunnable(this));
    }
}

package com.gallatia.phonemaster.cooler;

/**
 * Does nothing when run, so posting it has no effect.
 */
class CoolingEmptyRunnable implements Runnable {
    final CoolingActivity CoolingActivity;

    CoolingEmptyRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    public void run() {
    }
}

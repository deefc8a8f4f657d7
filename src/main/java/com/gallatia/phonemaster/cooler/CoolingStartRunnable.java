package com.gallatia.phonemaster.cooler;

class CoolingStartRunnable implements Runnable {

    final CoolingActivity CoolingActivity;

    CoolingStartRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    /**
     * Clears any running shake so it restarts from the beginning, then queues firstRunnable 10 ms
     * later.
     */
    public void run() {
        this.CoolingActivity.saverImage.clearAnimation();
        this.CoolingActivity.saverImage.startAnimation(this.CoolingActivity.shakingAnim);
        this.CoolingActivity.handler.postDelayed(this.CoolingActivity.firstRunnable, 10);
    }
}

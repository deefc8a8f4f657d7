package com.gallatia.phonemaster.cooler;

class CoolingStartRunnable implements Runnable {

    final CoolingActivity activity;

    CoolingStartRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    /**
     * Clears any running shake so it restarts from the beginning, then queues pulseRunnable 10 ms
     * later.
     */
    public void run() {
        this.activity.saverImage.clearAnimation();
        this.activity.saverImage.startAnimation(this.activity.shakingAnim);
        this.activity.handler.postDelayed(this.activity.pulseRunnable, 10);
    }
}

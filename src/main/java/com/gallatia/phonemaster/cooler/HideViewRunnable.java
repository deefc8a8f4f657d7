package com.gallatia.phonemaster.cooler;

/**
 * Hides the snow image with INVISIBLE (4), so it keeps its layout space.
 */
class HideViewRunnable implements Runnable {
    final CoolingActivity activity;

    HideViewRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        this.activity.snowImage.setVisibility(4);
    }
}

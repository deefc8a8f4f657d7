package com.gallatia.phonemaster.cooler;

import android.view.View;

/**
 * Hides the snow image with INVISIBLE, so it keeps its layout space.
 */
class HideViewRunnable implements Runnable {
    final CoolingActivity activity;

    HideViewRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        this.activity.snowImage.setVisibility(View.INVISIBLE);
    }
}

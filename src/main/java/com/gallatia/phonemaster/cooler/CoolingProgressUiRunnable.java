package com.gallatia.phonemaster.cooler;

import android.view.View;

class CoolingProgressUiRunnable implements Runnable {
    final CoolingProgressRunnable progressRunnable;

    CoolingProgressUiRunnable(CoolingProgressRunnable coolingProgressRunnable) {
        this.progressRunnable = coolingProgressRunnable;
    }

    /**
     * Reads progressPercent when this runs on the UI thread, not when it was posted. The worker may
     * already have moved past that value.
     */
    public void run() {
        this.progressRunnable.activity.waveView.setVisibility(View.VISIBLE);
        this.progressRunnable.activity.waveView.setProgress(this.progressRunnable.activity.progressPercent);
        this.progressRunnable.activity.percentText.setText(this.progressRunnable.activity.progressPercent + "");
    }
}

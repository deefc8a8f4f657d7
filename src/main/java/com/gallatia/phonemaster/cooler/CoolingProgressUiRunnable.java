package com.gallatia.phonemaster.cooler;

import android.view.View;

class CoolingProgressUiRunnable implements Runnable {
    final CoolingProgressRunnable CoolingProgressRunnable;

    CoolingProgressUiRunnable(CoolingProgressRunnable androidCpuCoolerProgress) {
        this.CoolingProgressRunnable = androidCpuCoolerProgress;
    }

    /**
     * Reads pendingCount when this runs on the UI thread, not when it was posted. The worker may
     * already have moved past that value.
     */
    public void run() {
        this.CoolingProgressRunnable.CoolingActivity.waveView.setVisibility(View.VISIBLE);
        this.CoolingProgressRunnable.CoolingActivity.waveView.setProgress(this.CoolingProgressRunnable.CoolingActivity.pendingCount);
        this.CoolingProgressRunnable.CoolingActivity.percentText.setText(this.CoolingProgressRunnable.CoolingActivity.pendingCount + "");
    }
}

package com.gallatia.phonemaster.cooler;

class CoolingProgressRunnable implements Runnable {

    final CoolingActivity activity;

    CoolingProgressRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    /**
     * Blocks in Thread.sleep, so it must run on a worker thread. All view changes go through
     * runOnUiThread.
     */
    public void run() {
        this.activity.isReady = true;
        this.activity.tempBefore = (float) (this.activity.getTotalMemory() - this.activity.getAvailableMemory());
        // Used memory as a percentage of totalMemory. For example, 3000 used of 4000 gives 75, so
        // counting stops at 75.
        this.activity.coolingDelta = (this.activity.tempBefore * 100.0f) / this.activity.totalMemory;
        this.activity.themeName = String.format("%.0f", new Object[]{Float.valueOf((this.activity.tempBefore * 100.0f) / this.activity.totalMemory)});

        // Counts up by 1 every 36 ms, so 75 steps take about 2.7 s. Reaching coolingDelta stops
        // the water sound and returns early.
        while (this.activity.pendingCount < 100) {
            this.activity.pendingCount = this.activity.pendingCount + 1;
            this.activity.runOnUiThread(new CoolingProgressUiRunnable(this));
            if (this.activity.pendingCount >= this.activity.coolingDelta) {
                this.activity.waterSound.stop();
                this.activity.isReady = false;
                return;
            }
            try {
                Thread.sleep(36L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.activity.isReady = false;
    }
}

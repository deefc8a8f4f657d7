package com.gallatia.phonemaster.cooler;

class CoolingProgressRunnable implements Runnable {

    final CoolingActivity CoolingActivity;

    CoolingProgressRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    /**
     * Blocks in Thread.sleep, so it must run on a worker thread. All view changes go through
     * runOnUiThread.
     */
    public void run() {
        this.CoolingActivity.isReady = true;
        this.CoolingActivity.tempBefore = (float) (this.CoolingActivity.getTotalMemory() - this.CoolingActivity.getAvailableMemory());
        // Used memory as a percentage of totalMemory. For example, 3000 used of 4000 gives 75, so
        // counting stops at 75.
        this.CoolingActivity.coolingDelta = (this.CoolingActivity.tempBefore * 100.0f) / this.CoolingActivity.totalMemory;
        this.CoolingActivity.themeName = String.format("%.0f", new Object[]{Float.valueOf((this.CoolingActivity.tempBefore * 100.0f) / this.CoolingActivity.totalMemory)});

        // Counts up by 1 every 36 ms, so 75 steps take about 2.7 s. Reaching coolingDelta stops
        // the water sound and returns early.
        while (this.CoolingActivity.pendingCount < 100) {
            this.CoolingActivity.pendingCount = this.CoolingActivity.pendingCount + 1;
            this.CoolingActivity.runOnUiThread(new CoolingProgressUiRunnable(this));
            if (this.CoolingActivity.pendingCount >= this.CoolingActivity.coolingDelta) {
                this.CoolingActivity.waterSound.stop();
                this.CoolingActivity.isReady = false;
                return;
            }
            try {
                Thread.sleep(36L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.CoolingActivity.isReady = false;
    }
}

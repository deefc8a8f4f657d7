/*
 * Worker loop that works out how much memory is in use and counts progressPercent up toward that
 * percentage, posting each step to the UI thread through CoolingProgressUiRunnable.
 * progressRunning is true while the loop runs.
 */
package com.gallatia.phonemaster.cooler;

class CoolingProgressRunnable implements Runnable {

    final CoolingActivity activity;

    CoolingProgressRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        this.activity.progressRunning = true;
        // Used memory is total minus available; the percent then divides by the totalMemory field,
        // e.g. 3000 of 4000 gives 75.0.
        this.activity.usedMemory = this.activity.getTotalMemory() - this.activity.getAvailableMemory();
        this.activity.usedMemoryPercent = (this.activity.usedMemory * 100.0f) / this.activity.totalMemory;
        // Whole-number text, e.g. 74.6 becomes "75".
        this.activity.usedMemoryPercentText = String.format("%.0f", (this.activity.usedMemory * 100.0f) / this.activity.totalMemory);

        // Counts up by 1 every 36 ms, so 75 steps take about 2.7 s. Reaching usedMemoryPercent
        // stops the water sound and returns early.
        while (this.activity.progressPercent < 100) {
            // progressPercent is not reset here, so a later run starts from where the last one
            // stopped.
            this.activity.progressPercent = this.activity.progressPercent + 1;
            this.activity.runOnUiThread(new CoolingProgressUiRunnable(this));
            if (this.activity.progressPercent >= this.activity.usedMemoryPercent) {
                this.activity.waterSound.stop();
                this.activity.progressRunning = false;
                return;
            }
            try {
                Thread.sleep(36L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.activity.progressRunning = false;
    }
}

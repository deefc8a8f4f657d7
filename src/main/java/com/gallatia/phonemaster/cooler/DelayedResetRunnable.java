/*
 * Waits two seconds on the thread running it, then sets backPressCount back to 0; an interrupt
 * skips the reset.
 */
package com.gallatia.phonemaster.cooler;

class DelayedResetRunnable implements Runnable {
    final CoolingTips tips;

    DelayedResetRunnable(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void run() {
        try {
            Thread.sleep(2000);
            this.tips.backPressCount = 0;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

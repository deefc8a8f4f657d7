/*
 * Hands a DetectButtonAnimationRunner to CoolingTips' runOnUiThread, so the button can be revealed
 * from a background thread.
 */
package com.gallatia.phonemaster.cooler;

class DetectButtonAnimationStarter implements Runnable {
    final CoolingTips tips;

    DetectButtonAnimationStarter(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void run() {
        this.tips.runOnUiThread(new DetectButtonAnimationRunner(this));
    }
}

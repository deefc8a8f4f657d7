/*
 * Replaces the text of CoolingActivity's coolingLabel with the deviceiscoolnow string resource
 * when run.
 */
package com.gallatia.phonemaster.cooler;

class CoolDoneTextRunnable implements Runnable {
    final CoolingActivity activity;

    CoolDoneTextRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        this.activity.coolingLabel.setText(this.activity.getString(R.string.deviceiscoolnow));
    }
}

package com.gallatia.phonemaster.cooler;

class CoolingSoundRunnable implements Runnable {

    final CoolingActivity activity;

    CoolingSoundRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        // progressRunnable starts on its own thread before the sound check, so progress runs even
        // when sound is off.
        new Thread(this.activity.progressRunnable).start();
        this.activity.soundEnabled = this.activity.prefs.getBoolean("soundchk", true);
        // The water sound plays only if "soundchk" is on (default true), the ringer mode is 2 and
        // the player exists.
        if (this.activity.soundEnabled && AudioUtils.getAudioManager(this.activity.context).getRingerMode() == 2 && this.activity.waterSound != null) {
            try {
                this.activity.waterSound.start();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

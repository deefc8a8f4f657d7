package com.gallatia.phonemaster.cooler;

import android.media.AudioManager;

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
        // The water sound plays only if "soundchk" is on (default true), the ringer is normal and
        // the player exists.
        if (this.activity.soundEnabled && AudioUtils.getAudioManager(this.activity.context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && this.activity.waterSound != null) {
            try {
                this.activity.waterSound.start();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

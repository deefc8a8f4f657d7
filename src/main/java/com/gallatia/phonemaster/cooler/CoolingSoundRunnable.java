package com.gallatia.phonemaster.cooler;

class CoolingSoundRunnable implements Runnable {

    final CoolingActivity CoolingActivity;

    CoolingSoundRunnable(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    public void run() {
        // secondRunnable starts on its own thread before the sound check, so progress runs even
        // when sound is off.
        new Thread(this.CoolingActivity.secondRunnable).start();
        this.CoolingActivity.isCooling = this.CoolingActivity.prefs.getBoolean("soundchk", true);
        // The water sound plays only if "soundchk" is on (default true), the ringer mode is 2 and
        // the player exists.
        if (this.CoolingActivity.isCooling && AudioUtils.getAudioManager(this.CoolingActivity.context).getRingerMode() == 2 && this.CoolingActivity.waterSound != null) {
            try {
                this.CoolingActivity.waterSound.start();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}

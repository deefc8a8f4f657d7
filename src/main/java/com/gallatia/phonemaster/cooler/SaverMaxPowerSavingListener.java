/*
 * Applies the maximum power-saving profile when its button becomes checked. It turns off Bluetooth
 * and auto-sync, then sets manual brightness 20 (window 0.1) and a 15 s timeout. On API 23 and
 * above the screen settings also need the write-settings grant; without it, the system grant
 * screen opens instead. Any exception is printed, and the steps that already ran stay in effect.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

/**
 * Acts only when checked; checking this button clears powerRadioButton.
 */
class SaverMaxPowerSavingListener implements CompoundButton.OnCheckedChangeListener {
    final SaverMode host;

    SaverMaxPowerSavingListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            try {
                // Unchecking the other button calls its listener with false, and that listener
                // acts only when checked.
                this.host.powerRadioButton.setChecked(false);
                // These run before the permission check, so they take effect even when the user is
                // only sent off to grant it.
                AudioUtils.applyBasicSaving();
                AudioUtils.setAutoSyncEnabled(false);
                // Below API 23 there is no canWrite check, so the screen settings apply directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this.host.getApplicationContext())) {
                        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        intent.setData(Uri.parse("package:" + this.host.context.getPackageName()));
                        // Marks the launch as starting in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.host.startActivity(intent);
                    } else {
                        // Automatic brightness is switched through setManualBrightnessMode before
                        // applyScreenSettings runs.
                        if (AudioUtils.getBrightnessMode(this.host.context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                            AudioUtils.setManualBrightnessMode(this.host.context);
                        }
                        // 20 of 255 is about 0.08, so the window fraction 0.1 is close to the
                        // stored level.
                        AudioUtils.applyScreenSettings(20, 0.1f, this.host.context);
                    }
                } else {
                    if (AudioUtils.getBrightnessMode(this.host.context) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                        AudioUtils.setManualBrightnessMode(this.host.context);
                    }
                    AudioUtils.applyScreenSettings(20, 0.1f, this.host.context);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}

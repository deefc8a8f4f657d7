/*
 * Applies the regular power-saving profile when its button becomes checked: brightness 100 (window
 * 0.4) and a 30 s timeout where writing is allowed, then Bluetooth off. Unlike the maximum profile
 * it leaves auto-sync alone. An exception is printed, and the steps before it remain applied.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

/**
 * Acts only when checked. Unchecking maxPowerRadioButton keeps it and this button from both being
 * checked.
 */
class SaverPowerSavingListener implements CompoundButton.OnCheckedChangeListener {
    final SaverMode host;

    SaverPowerSavingListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            try {
                // Unchecking the other button calls its listener with false, which does nothing,
                // so the two listeners do not call each other in a loop.
                this.host.maxPowerRadioButton.setChecked(false);
                // From API 23 on, writing system settings needs a user grant. Without it, the
                // settings screen for this package opens and applyPowerSaving is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this.host.getApplicationContext())) {
                        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        intent.setData(Uri.parse("package:" + this.host.context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.host.startActivity(intent);
                    } else {
                        // Sets brightness mode, level and timeout in that order through
                        // AudioUtils.
                        AudioUtils.applyPowerSaving(this.host.context);
                    }
                } else {
                    AudioUtils.applyPowerSaving(this.host.context);
                }
                // Runs on every path that reaches here, with or without the grant.
                AudioUtils.applyBasicSaving();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}

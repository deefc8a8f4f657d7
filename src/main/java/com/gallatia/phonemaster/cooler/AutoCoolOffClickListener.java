/*
 * Click handler that switches auto cooling off from a Setting dialog. It checks the None radio,
 * commits autoCoolTempVal as 1 and autoDetectChk as false, shows the None string as the
 * temperature, cancels notification id 1, and then closes the dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class AutoCoolOffClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;

    AutoCoolOffClickListener(Setting setting, Dialog dialog) {
        this.settings = setting;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.settings.clearTempRadioButtons();
        this.settings.radioTempNone.setChecked(true);
        this.settings.prefsEditor.putInt("autoCoolTempVal", 1);
        this.settings.prefsEditor.commit();
        this.settings.tempValText.setText(this.settings.context.getString(R.string.None));
        this.settings.autoDetectChk.setChecked(false);
        this.settings.prefsEditor.putBoolean("autoDetectChk", false);
        this.settings.prefsEditor.commit();
        // The cancel call is wrapped so that a failure there still lets the dialog close below.
        try {
            this.settings.notificationManager.cancel(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.cancel();
    }
}

/*
 * Click handler for the 32 choice in the Setting temperature dialog. It clears the radios, checks
 * radio32C, commits autoCoolTempVal 32, updates the label, enables auto detection and closes the
 * dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class Temp32ClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;
    /**
     * A value of 1 shows 32°C and any other value shows 90°F; the stored value is 32 either way.
     */
    final int useCelsius;

    Temp32ClickListener(Setting setting, int unit, Dialog dialog) {
        this.settings = setting;
        this.useCelsius = unit;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.settings.clearTempRadioButtons();
        this.settings.radio32C.setChecked(true);
        this.settings.prefsEditor.putInt("autoCoolTempVal", 32);
        this.settings.prefsEditor.commit();
        if (this.useCelsius == 1) {
            this.settings.tempValText.setText("32°C");
        } else {
            this.settings.tempValText.setText("90°F");
        }
        this.settings.enableAutoDetect();
        this.dialog.cancel();
    }
}

/*
 * Click handler for the 41 choice in the Setting temperature dialog. It clears the radios, checks
 * radio41C, commits autoCoolTempVal 41, updates the label, enables auto detection and closes the
 * dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class Temp41ClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;
    /**
     * A value of 1 shows 41°C and any other value shows 105°F; the stored value is 41 either way.
     */
    final int useCelsius;

    Temp41ClickListener(Setting setting, int unit, Dialog dialog) {
        this.settings = setting;
        this.useCelsius = unit;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.settings.clearTempRadioButtons();
        this.settings.radio41C.setChecked(true);
        this.settings.prefsEditor.putInt("autoCoolTempVal", 41);
        this.settings.prefsEditor.commit();
        if (this.useCelsius == 1) {
            this.settings.tempValText.setText("41°C");
        } else {
            this.settings.tempValText.setText("105°F");
        }
        this.settings.enableAutoDetect();
        this.dialog.cancel();
    }
}

/*
 * Click handler for the 35 choice in the Setting temperature dialog. It clears the radios, checks
 * radio35C, commits autoCoolTempVal 35, updates the label, enables auto detection and closes the
 * dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class Temp35ClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;
    /**
     * A value of 1 shows 35°C and any other value shows 95°F; the stored value is 35 either way.
     */
    final int useCelsius;

    Temp35ClickListener(Setting setting, int unit, Dialog dialog) {
        this.settings = setting;
        this.useCelsius = unit;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.settings.clearTempRadioButtons();
        this.settings.radio35C.setChecked(true);
        this.settings.prefsEditor.putInt("autoCoolTempVal", 35);
        this.settings.prefsEditor.commit();
        if (this.useCelsius == 1) {
            this.settings.tempValText.setText("35°C");
        } else {
            this.settings.tempValText.setText("95°F");
        }
        this.settings.enableAutoDetect();
        this.dialog.cancel();
    }
}

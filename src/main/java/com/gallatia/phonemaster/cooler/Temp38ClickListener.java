/*
 * Click handler for the 38 choice in the Setting temperature dialog. It clears the radios, checks
 * radio38C, commits autoCoolTempVal 38, updates the label, enables auto detection and closes the
 * dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class Temp38ClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;
    /**
     * A value of 1 shows 38°C and any other value shows 100°F; the stored value is 38 either way.
     */
    final int useCelsius;

    Temp38ClickListener(Setting setting, int unit, Dialog dialog) {
        this.settings = setting;
        this.useCelsius = unit;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.settings.clearTempRadioButtons();
        this.settings.radio38C.setChecked(true);
        this.settings.prefsEditor.putInt("autoCoolTempVal", 38);
        this.settings.prefsEditor.commit();
        if (this.useCelsius == 1) {
            this.settings.tempValText.setText("38°C");
        } else {
            this.settings.tempValText.setText("100°F");
        }
        this.settings.enableAutoDetect();
        this.dialog.cancel();
    }
}

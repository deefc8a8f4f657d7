/*
 * Click handler that only cancels the given dialog; it keeps the Setting it was created with, but
 * onClick never reads it.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Setting settings;

    DialogDismissClickListener(Setting setting, Dialog dialog) {
        this.settings = setting;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.cancel();
    }
}

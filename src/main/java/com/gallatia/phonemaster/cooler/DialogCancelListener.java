/*
 * Button click handler that cancels the dialog it was built with, which runs that dialog's cancel
 * handling rather than a plain dismiss.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CoolingActivity activity;
    final Dialog dialog;

    DialogCancelListener(CoolingActivity coolingActivity, Dialog dialog) {
        this.activity = coolingActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}

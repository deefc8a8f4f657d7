package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CoolingActivity CoolingActivity;
    final Dialog dialog;

    DialogCancelListener(CoolingActivity androidCpuCooler, Dialog dialog) {
        this.CoolingActivity = androidCpuCooler;
        this.dialog = dialog;
    }

    /**
     * Uses cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
     */
    public void onClick(View view) {
        this.dialog.cancel();
    }
}

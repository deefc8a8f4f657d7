/*
 * Click handler that cancels the dialog it was built with; Dialog.cancel also runs any cancel
 * listener set on that dialog.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final CoolingTips tips;
    final Dialog dialog;

    CancelDialogClickListener(CoolingTips coolingTips, Dialog dialog) {
        this.tips = coolingTips;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}

/*
 * Dialog button listener for SaverMode whose onClick does nothing, so pressing the button has no
 * effect beyond the dialog's own handling.
 */
package com.gallatia.phonemaster.cooler;

import android.content.DialogInterface;

class SaverDialogCancelListener implements DialogInterface.OnClickListener {
    final SaverMode host;

    SaverDialogCancelListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

/*
 * Sends the user to the system screen that grants this package write access to system settings.
 */
package com.gallatia.phonemaster.cooler;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK in SaverMode's permission dialog: opens the system screen where the user lets this package
 * write system settings.
 */
class SaverSettingsOkListener implements DialogInterface.OnClickListener {
    final SaverMode host;

    SaverSettingsOkListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" URI makes the grant screen open for this app rather than the full app
        // list.
        intent.setData(Uri.parse("package:" + this.host.context.getPackageName()));
        // Started through the host activity, so no FLAG_ACTIVITY_NEW_TASK is needed, unlike the
        // check-change listeners.
        this.host.startActivity(intent);
    }
}

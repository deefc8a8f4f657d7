/*
 * Confirm handler for the ignore prompt: records the package at the chosen position in the ignore
 * list database, drops it from the shared running-process list and tells the adapter, then closes
 * the database.
 */
package com.gallatia.phonemaster.cooler;

import android.content.DialogInterface;

class IgnoreConfirmListener implements DialogInterface.OnClickListener {
    final CoolingItemClickListener itemListener;
    final int position;

    IgnoreConfirmListener(CoolingItemClickListener coolingItemClickListener, int position) {
        this.itemListener = coolingItemClickListener;
        this.position = position;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(this.itemListener.activity.context);
        // An empty list skips the change, but the database is still closed below.
        if (MainActivity.runningProcesses.size() != 0) {
            ignoreListDatabase.addIgnoredPackage(MainActivity.runningProcesses.get(this.position).getPackageName());
            MainActivity.runningProcesses.remove(this.position);
            this.itemListener.activity.adapter.notifyItemRemoved(this.position);
        }
        ignoreListDatabase.close();
    }
}

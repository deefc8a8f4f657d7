package com.gallatia.phonemaster.cooler;

import android.content.DialogInterface;

class IgnoreConfirmListener implements DialogInterface.OnClickListener {
    final CoolingItemClickListener itemListener;
    final int position;

    IgnoreConfirmListener(CoolingItemClickListener coolingItemClickListener, int i) {
        this.itemListener = coolingItemClickListener;
        this.position = i;
    }

    /**
     * The package name is saved before the entry is removed, because removal shifts later items
     * and position would then point at a different app. An empty list adds and removes nothing.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(this.itemListener.activity.context);
        if (MainActivity.runningProcesses.size() != 0) {
            ignoreListDatabase.addIgnoredPackage(((RunningAppInfo) MainActivity.runningProcesses.get(this.position)).getPackageName());
            MainActivity.runningProcesses.remove(this.position);
            this.itemListener.activity.adapter.notifyItemRemoved(this.position);
        }
        ignoreListDatabase.close();
    }
}

/*
 * A tap on an ignore-list row removes that app from the ignore database, from the shared list and
 * from the adapter, in that order.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class IgnorItemClickListener implements IgnorListItemClickListener {
    final IgnorList list;

    IgnorItemClickListener(IgnorList ignorList) {
        this.list = ignorList;
    }

    public void onItemClick(View view, int i) {
        // The package name is read before the entry leaves the list, and index i must still match
        // ignoredApps at that point.
        new IgnoreListDatabase(this.list.context).removeIgnoredPackage(IgnorList.ignoredApps.get(i).getPackageName());
        IgnorList.ignoredApps.remove(i);
        this.list.adapter.notifyItemRemoved(i);
        if (IgnorList.ignoredApps.size() == 0) {
            this.list.emptyListText.setVisibility(View.VISIBLE);
        }
    }

    public void onItemLongClick(View view, int i) {
    }
}

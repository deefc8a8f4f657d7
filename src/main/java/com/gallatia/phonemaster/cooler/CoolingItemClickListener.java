/*
 * Handles taps and long presses on CoolingActivity's list rows. A tap flips selection in the
 * shared MainActivity.runningProcesses list and refreshes the adapter. A long press offers to move
 * the row into the ignore list through IgnoreConfirmListener.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CoolingItemClickListener implements ItemClickListener {
    final CoolingActivity activity;

    CoolingItemClickListener(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    /**
     * A tap toggles the item at position in the shared MainActivity.runningProcesses list and
     * keeps appCount in step: +1 on select, -1 on deselect. On an empty list nothing toggles, but
     * adapter.notifyDataSetChanged() still runs.
     */
    public void onItemClick(View v, int position) {
        if (MainActivity.runningProcesses.size() > 0) {
            // position must index runningProcesses; a position past the end throws
            // IndexOutOfBoundsException.
            if (MainActivity.runningProcesses.get(position).isSelected()) {
                MainActivity.runningProcesses.get(position).setSelected(false);
                activity.appCount = activity.appCount - 1;
            } else {
                MainActivity.runningProcesses.get(position).setSelected(true);
                activity.appCount = activity.appCount + 1;
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * A long press asks for confirmation before adding the item to the ignore list.
     */
    public void onItemLongClick(View v, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setTitle("IgnorList");
        // Only a positive button is set, so cancelling the dialog leaves the row in place. The
        // position is passed on so the confirm step acts on the pressed row.
        builder.setCancelable(true).setPositiveButton(this.activity.getString(R.string.addToIgnoreList), new IgnoreConfirmListener(this, position));
        builder.create().show();
    }
}

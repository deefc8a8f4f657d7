/*
 * Row callbacks for the ignore list, so the touch listener can report taps and long presses by
 * adapter position.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

/**
 * Tap and long-press callbacks for ignore-list rows. i is the value IgnorRecyclerTouchListener
 * gets from recyclerView.getChildAdapterPosition.
 */
public interface IgnorListItemClickListener {
    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}

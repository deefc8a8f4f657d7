package com.gallatia.phonemaster.cooler;

import android.view.View;

/**
 * Tap and long-press callbacks for ignore-list rows. i is the value IgnorRecyclerTouchListener
 * gets from recyclerView.c.
 */
public interface ItemClickListener2 {
    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}

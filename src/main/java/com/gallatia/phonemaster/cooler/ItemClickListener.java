package com.gallatia.phonemaster.cooler;

import android.view.View;

/**
 * Tap and long-press callbacks for a list item view. i is the value RecyclerTouchListener gets
 * from recyclerView.c.
 */
public interface ItemClickListener {
    void onItemClick(View view, int i);

    void onItemLongClick(View view, int i);
}

package com.gallatia.phonemaster.cooler;

import android.view.View;

/**
 * Tap and long-press callbacks for a list item view. position is the value RecyclerTouchListener
 * gets from getChildAdapterPosition.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

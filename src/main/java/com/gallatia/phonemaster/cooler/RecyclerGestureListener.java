/*
 * GestureDetector callbacks that RecyclerTouchListener uses to tell taps apart from long presses
 * on RecyclerView items for an ItemClickListener.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener owner;
    final RecyclerView recyclerView;
    final ItemClickListener listener;

    RecyclerGestureListener(RecyclerTouchListener recyclerTouchListener, RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.owner = recyclerTouchListener;
        this.recyclerView = recyclerView;
        this.listener = itemClickListener;
    }

    /**
     * Returning true lets GestureDetector.onTouchEvent report a completed tap, which
     * RecyclerTouchListener turns into onItemClick.
     */
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
        // A long press over empty space is dropped because no child view is found there.
        View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && this.listener != null) {
            this.listener.onItemLongClick(childView, this.recyclerView.getChildAdapterPosition(childView));
        }
    }
}

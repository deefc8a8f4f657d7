/*
 * Turns gestures seen by IgnorRecyclerTouchListener's GestureDetector into item events for the
 * ignore list.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture callbacks for IgnorRecyclerTouchListener, sharing its listener so taps and long presses
 * reach one IgnorListItemClickListener.
 */
class IgnorGestureListener extends GestureDetector.SimpleOnGestureListener {
    final IgnorRecyclerTouchListener owner;
    final RecyclerView recyclerView;
    final IgnorListItemClickListener listener;

    IgnorGestureListener(IgnorRecyclerTouchListener ignorRecyclerTouchListener, RecyclerView recyclerView, IgnorListItemClickListener itemClickListener) {
        this.owner = ignorRecyclerTouchListener;
        this.recyclerView = recyclerView;
        this.listener = itemClickListener;
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report the tap, which
     * IgnorRecyclerTouchListener then treats as an item click.
     */
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public void onLongPress(MotionEvent motionEvent) {
        // A press over empty space finds no child and is dropped. getChildAdapterPosition can
        // still give RecyclerView.NO_POSITION for an item that is being removed.
        View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && this.listener != null) {
            this.listener.onItemLongClick(childView, this.recyclerView.getChildAdapterPosition(childView));
        }
    }
}

/*
 * Item-touch listener for the ignore list. It feeds touches to a GestureDetector built with
 * IgnorGestureListener and reports confirmed taps as onItemClick. Long presses reach the same
 * listener through IgnorGestureListener.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class IgnorRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private IgnorListItemClickListener listener;

    public IgnorRecyclerTouchListener(Context context, RecyclerView recyclerView, IgnorListItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, new IgnorGestureListener(this, recyclerView, itemClickListener));
    }

    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because the checks short-circuit, the detector sees an event only when a row is under it
        // and a listener is set. A confirmed tap then calls onItemClick with that row's adapter
        // position.
        if (!(childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Returning false never claims the gesture, so the RecyclerView can still scroll.
        return false;
    }
}

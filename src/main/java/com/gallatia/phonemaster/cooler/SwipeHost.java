/*
 * Turns touches on a view into four swipe callbacks by passing them to a GestureDetector whose
 * listener calls back into this object.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Four-way counterpart of SwipeTouchListener: SwipeGestureListener reports each swipe here.
 * Subclasses override the swipes they use, and the defaults do nothing.
 */
public class SwipeHost implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public SwipeHost(Context context) {
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the detector's result; when it is false, the view's own touch handling still
        // runs.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}

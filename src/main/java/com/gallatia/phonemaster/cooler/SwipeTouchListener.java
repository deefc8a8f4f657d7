/*
 * Touch listener that passes every touch event to a GestureDetector. Its TouchSwipeGestureListener
 * calls onSwipeLeft or onSwipeRight, which are empty hooks for subclasses to override.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public SwipeTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new TouchSwipeGestureListener(this));
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result becomes the touch result, so the view consumes the events that the
        // detector reports as handled.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}

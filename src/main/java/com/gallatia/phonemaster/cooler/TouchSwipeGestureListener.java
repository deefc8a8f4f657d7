/*
 * Gesture listener that reports only horizontal flings to a SwipeTouchListener. It calls
 * onSwipeRight or onSwipeLeft and returns whether either was called.
 */
package com.gallatia.phonemaster.cooler;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeTouchListener host;

    TouchSwipeGestureListener(SwipeTouchListener swipeTouchListener) {
        this.host = swipeTouchListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        float x = motionEvent2.getX() - motionEvent.getX();
        float y = motionEvent2.getY() - motionEvent.getY();
        boolean handled;
        // A fling is rejected when the vertical travel is at least as large as the horizontal
        // travel, or when the horizontal travel or horizontal velocity is 100 or less. For
        // example, x -150, y 20 and velocityX -400 passes every check and calls onSwipeLeft.
        if (Math.abs(x) <= Math.abs(y) || Math.abs(x) <= 100.0f) {
            handled = false;
        } else if (Math.abs(velocityX) <= 100.0f) {
            handled = false;
        } else {
            if (x > 0.0f) {
                this.host.onSwipeRight();
            } else {
                this.host.onSwipeLeft();
            }
            handled = true;
        }
        return handled;
    }
}

/*
 * Gesture listener that classifies a fling as left, right, up or down and reports it to a
 * SwipeHost. The axis with the larger travel wins. A swipe fires only when the travel on that axis
 * exceeds 100 pixels and the velocity on that axis exceeds 100.
 */
package com.gallatia.phonemaster.cooler;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeHost host;

    SwipeGestureListener(SwipeHost swipeHost) {
        this.host = swipeHost;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Example: a fling from (10,10) to (200,40) at velocityX 500 gives x 190 and y 30, so
            // the horizontal branch wins and onSwipeRight is called.
            float y = e2.getY() - e1.getY();
            float x = e2.getX() - e1.getX();
            if (Math.abs(x) > Math.abs(y)) {
                if (Math.abs(x) > 100.0f && Math.abs(velocityX) > 100.0f) {
                    if (x > 0.0f) {
                        this.host.onSwipeRight();
                    } else {
                        this.host.onSwipeLeft();
                    }
                }
            } else if (Math.abs(y) > 100.0f) {
                if (Math.abs(velocityY) > 100.0f) {
                    if (y > 0.0f) {
                        this.host.onSwipeDown();
                    } else {
                        this.host.onSwipeUp();
                    }
                }
            }
            // True is returned even when no threshold was met; false is returned only when
            // evaluating the events throws.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

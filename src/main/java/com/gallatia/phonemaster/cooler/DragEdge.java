package com.gallatia.phonemaster.cooler;

/**
 * Enumeration of the edges by which the view can be swiped.
 * 视图可以被滑动的边的枚举类
 */

public enum DragEdge {
    /**
     * Content moves away from the chosen edge, which fixes the offset's sign.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}

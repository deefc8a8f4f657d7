/*
 * Receives swipe progress from DragCallback as two ratios, each capped at 1.
 */
package com.gallatia.phonemaster.cooler;

public interface SwipeListener {
    //progress是拖动距离与结束阈值之比，最大为1
    //scrollPercent是拖动距离与整个拖动范围之比，最大为1
    public void onSwipeProgress(float progress,float scrollPercent);
}

/*
 * ViewDragHelper callback that lets SwipeBackLayout's target be dragged along one edge and reports
 * swipe progress. Clamping keeps the view inside the drag range, and release decides whether to
 * settle fully or snap back. The state change to idle at full range then calls layout.finish(). It
 * reads and writes draggingOffset and draggingState directly on the layout, which owns both.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Callback class for dragging given view.
 * 用来处理拖动给定视图的回调类
 */

class DragCallback extends ViewDragHelper.Callback{
    //关联的SwipeBackLayout
    final SwipeBackLayout layout;

    DragCallback(SwipeBackLayout layout) {
        this.layout=layout;
    }

    //只有允许拖动返回时，才能捕获目标视图
    @Override
    public boolean tryCaptureView(View view, int i) {
        // A drag can only start when pull-to-back is enabled and the touched view is the layout's
        // target.
        return view == layout.target && layout.enablePullToBack;
    }

    //竖直方向的拖动范围
    @Override
    public int getViewVerticalDragRange(View view) {
        return layout.verticalDragRange;
    }

    //水平方向的拖动范围
    @Override
    public int getViewHorizontalDragRange(View view) {
        return layout.horizontalDragRange;
    }

    //竖直方向上可以移动的最大上、下边界
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int ret = 0;
        // TOP accepts only downward moves while the child can't scroll up. Example: with
        // verticalDragRange 500, paddingTop 0 and top 620, the result is 500.
        if (layout.dragEdge == DragEdge.TOP && !layout.canChildScrollUp() && top > 0) {
            ret = Math.min(Math.max(top, layout.getPaddingTop()), layout.verticalDragRange);
        } else if (layout.dragEdge == DragEdge.BOTTOM && !layout.canChildScrollDown() && top < 0) {
            // For BOTTOM the position runs from -verticalDragRange up to paddingTop. Any case not
            // matched returns 0, which pins the view in place.
            ret = Math.min(Math.max(top, -layout.verticalDragRange), layout.getPaddingTop());
        }

        return ret;
    }

    //水平方向上可以移动的最大左、右边界
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int ret = 0;
        if (layout.dragEdge == DragEdge.LEFT && !layout.canChildScrollLeft() && left > 0) {
            // For LEFT the view moves only rightward, clamped between paddingLeft and
            // horizontalDragRange, and only when the child can't scroll left.
            ret = Math.min(Math.max(left, layout.getPaddingLeft()), layout.horizontalDragRange);
        } else if (layout.dragEdge == DragEdge.RIGHT && !layout.canChildScrollRight() && left < 0) {
            ret = Math.min(Math.max(left, -layout.horizontalDragRange), layout.getPaddingLeft());
        }

        return ret;
    }

    //当拖动状态发生改变时回调，比如从SETTING到IDLE
    @Override
    public void onViewDragStateChanged(int state) {
        // Repeated reports of the same state are ignored so that finish() is not triggered twice.
        if(state == layout.draggingState){
            return;
        }

        //从拖动或SETTLING停下来，且距离满了，才算完成手势
        if((layout.draggingState==ViewDragHelper.STATE_DRAGGING||layout.draggingState == ViewDragHelper.STATE_SETTLING) && state == ViewDragHelper.STATE_IDLE){
            // The swipe only counts as complete when motion stops with the offset exactly at the
            // full drag range.
            if(layout.draggingOffset == layout.getDragRange())
                layout.finish();
        }
        // The stored state is updated last, so the check above compares against the previous
        // state.
        layout.draggingState = state;
    }

    //松手时，根据速度或拖动距离决定滑到底还是回到原位
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int top = 0;
        int left = 0;
        boolean hasTouched = false;

        // At rest, or already at the full range, there is nothing to settle.
        if(layout.draggingOffset==0X0 || layout.draggingOffset == layout.getDragRange()){
            return;
        }

        // A fling, when allowed, decides by canChildScrollUp() for every edge; otherwise the
        // distance must reach finishAnchor.
        if(layout.enableFlingBack && layout.isFling(xvel,yvel)){
            hasTouched = !layout.canChildScrollUp();
        }else{
            hasTouched = layout.draggingOffset >= layout.finishAnchor;
        }

        // The view settles either to the full range in the edge's direction (negative for RIGHT
        // and BOTTOM) or back to 0.
        switch (layout.dragEdge){
            case LEFT:
                if(hasTouched)
                    left = layout.horizontalDragRange;
                else
                    left = 0;

                layout.smoothScrollToX(left);
                break;
            case RIGHT:
                if(hasTouched)
                    left = -layout.horizontalDragRange;
                else{
                    left = 0;
                }
                layout.smoothScrollToX(left);
                break;
            case TOP:
                if(hasTouched)
                    top =  layout.verticalDragRange;
                else{
                    top = 0;
                }
                layout.smoothScrollToY(top);
                break;
            case BOTTOM:
                if(hasTouched)
                    top =  -layout.verticalDragRange;
                else{
                    top = 0;
                }
                layout.smoothScrollToY(top);
                break;
        }
    }

    //Callback on view moving
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

        switch (layout.dragEdge){
            case LEFT:
            case RIGHT:
                // The offset is stored as a distance, so RIGHT and BOTTOM, whose positions are
                // negative, still give positive values.
                layout.draggingOffset = Math.abs(left);
                break;
            case TOP:
            case BOTTOM:
                layout.draggingOffset = Math.abs(top);
                break;
        }

        // This is progress toward the finish threshold, capped at 1.
        float percent = layout.draggingOffset / layout.finishAnchor;
        if (percent >= 1f) percent = 1f;

        // Example: an offset of 150 with a drag range of 300 gives 0.5.
        float scrollPercent = (float) layout.draggingOffset / layout.getDragRange();
        if (scrollPercent >= 1f) scrollPercent = 1f;

        if (layout.swipeBackListener != null) {
            layout.swipeBackListener.onSwipeProgress(percent,scrollPercent);
        }
    }
}

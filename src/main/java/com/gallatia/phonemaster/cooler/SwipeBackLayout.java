/*
 * Container that lets the user drag its single child away from one edge to close the activity.
 * ViewDragHelper turns touches into drags, DragCallback updates draggingOffset and decides on
 * release, and this class settles the view and finishes the activity. onLayout records the drag
 * ranges and the finish anchor, and keeps the child at its current offset. The layout must be
 * built with an Activity context, since finish casts it.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the inflated screen as its single child and lets DragCallback drag it away from the set
 * edge. DragCallback decides on release whether the drag finishes; this class settles the view
 * and finishes the activity it was built with.
 */
public class SwipeBackLayout extends ViewGroup {
    // Share of the drag range that a released drag must reach to finish.
    private static final float BACK_FACTOR = 0.5f;
    // Speed in px/s, away from the edge, that counts as a fling.
    private static final float FLING_VELOCITY = 2000f;

    /**
     * Created once per layout, with DragCallback as its callback, and used for all touch,
     * intercept and settle calls.
     */
    private final ViewDragHelper dragHelper;
    DragEdge dragEdge = DragEdge.LEFT;
    View target;
    SwipeListener swipeBackListener;
    boolean enablePullToBack = true;
    boolean enableFlingBack = true;
    int verticalDragRange;
    int horizontalDragRange;
    int draggingState = ViewDragHelper.STATE_IDLE;
    // Absolute distance of the content from its rest position, kept by DragCallback.
    int draggingOffset;
    /**
     * For example, a 1080 px wide layout dragged from LEFT has finishAnchor 540, so a release past
     * 540 px finishes.
     */
    float finishAnchor;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeListener listener) {
        swipeBackListener = listener;
    }

    /**
     * TOP and BOTTOM use the height; LEFT and RIGHT use the width.
     */
    int getDragRange() {
        if (dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM) {
            return verticalDragRange;
        }
        return horizontalDragRange;
    }

    /**
     * The sign follows the drag direction. For example, from LEFT an xvel of 2500 is a fling, but
     * from RIGHT it must be below -2000. Speeds exactly at 2000 do not count.
     */
    boolean isFling(float xvel, float yvel) {
        switch (dragEdge) {
            case LEFT:
                return xvel > FLING_VELOCITY;
            case RIGHT:
                return xvel < -FLING_VELOCITY;
            case TOP:
                return yvel > FLING_VELOCITY;
            case BOTTOM:
                return yvel < -FLING_VELOCITY;
        }
        return false;
    }

    /**
     * target is set in onLayout, so these checks need at least one layout pass with a child first.
     */
    boolean canChildScrollUp() {
        return target.canScrollVertically(-1);
    }

    boolean canChildScrollDown() {
        return target.canScrollVertically(1);
    }

    boolean canChildScrollLeft() {
        return target.canScrollHorizontally(-1);
    }

    boolean canChildScrollRight() {
        return target.canScrollHorizontally(1);
    }

    /**
     * settleCapturedViewAt returns true while motion remains; the invalidate then drives
     * computeScroll frame by frame.
     */
    void smoothScrollToX(int finalLeft) {
        if (dragHelper.settleCapturedViewAt(finalLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    void smoothScrollToY(int finalTop) {
        if (dragHelper.settleCapturedViewAt(0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * A non-Activity context throws ClassCastException here.
     */
    void finish() {
        ((Activity) getContext()).finish();
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle, and it posts another frame until the view comes to rest.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking over the touch events once the helper detects a drag stops the child from
        // receiving the rest of the gesture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming, so the helper sees the full
        // drag.
        return true;
    }

    // Takes all the room it is given and gives all of it to the content.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    // The content keeps its drag offset through a new layout, moved away from the edge.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        // Reset on every layout, so target always refers to the current first child.
        target = getChildAt(0);
        horizontalDragRange = r - l;
        verticalDragRange = b - t;
        finishAnchor = getDragRange() * BACK_FACTOR;

        int left = 0;
        int top = 0;
        switch (dragEdge) {
            case LEFT:
                left = draggingOffset;
                break;
            // For example, content dragged 300 px in from the right edge is laid out with left =
            // -300.
            case RIGHT:
                left = -draggingOffset;
                break;
            case TOP:
                top = draggingOffset;
                break;
            case BOTTOM:
                top = -draggingOffset;
                break;
        }
        target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
    }
}

/*
 * An XRecyclerView whose touch interception waits until a drag passes the touch slop along an axis
 * the layout manager can scroll. ACTION_DOWN and ACTION_POINTER_DOWN record the tracked pointer
 * and its start position. On ACTION_MOVE before dragging begins, the base class is consulted only
 * once that axis test passes; otherwise the move is not intercepted. mTouchSlop is kept in step
 * with setScrollingTouchSlop so the local test uses the same slop as the base class. onMeasure
 * replaces the height limit with a very large AT_MOST bound.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.library.xrecyclerview.XRecyclerView;

/**
 * 可刷新RecyclerView
 * 按滑动的主方向决定是否拦截触摸事件
 */
public class SmoothXRecyclerView extends XRecyclerView {

    /**
     * Marks that no pointer is being tracked.
     */
    private final static int INVALID_POINTER = -1;
    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;
    public SmoothXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts from the default slop; setScrollingTouchSlop replaces it later if called.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public SmoothXRecyclerView(Context context) {
        this(context, null);
    }

    public SmoothXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Mirrors the base class's slop choice; any other constant leaves mTouchSlop unchanged.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative
                // coordinates.
                mInitialTouchX=(int)(e.getX()+0.5f);
                mInitialTouchY=(int)(e.getY()+0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A new pointer becomes the tracked one, and its position becomes the new origin
                // for the slop test.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int)(MotionEventCompat.getX(e, actionIndex)+0.5f);
                mInitialTouchY = (int)(MotionEventCompat.getY(e, actionIndex)+0.5f);
            }
            return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is not present in this event, so the move is not
                // intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int)(MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int)(MotionEventCompat.getY(e, index) + 0.5f);
                // Once the list is already dragging, the move falls through to the base class
                // unchanged.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // Horizontal start needs more than slop on x, and either x dominating or
                    // vertical scrolling also possible. For example, with a horizontal-only
                    // manager, slop 8, dx 10 and dy 20, x does not dominate and vertical scrolling
                    // is off, so a mostly vertical swipe is not intercepted.
                    if ((canScrollHorizontally && Math.abs(dx) > mTouchSlop)&&(Math.abs(dx)>=Math.abs(dy)||canScrollVertically)) {
                        startScroll = true;
                    }
                    if ((canScrollVertically && Math.abs(dy) > mTouchSlop)&&(Math.abs(dy)>=Math.abs(dx)||canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Because of short-circuiting, the base class sees this move only when the
                    // slop test has passed.
                    return startScroll&&super.onInterceptTouchEvent(e);
                }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height becomes AT_MOST 536870911 (Integer.MAX_VALUE >> 2), which fits within the
        // MeasureSpec size bits, so the list is measured at the full height of its content; the
        // width spec is kept.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

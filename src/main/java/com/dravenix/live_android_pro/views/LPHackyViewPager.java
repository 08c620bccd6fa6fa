/*
 * Provides a ViewPager whose two touch entry points catch IllegalArgumentException and report the
 * event as not handled instead of letting it crash the app.
 */
package com.dravenix.live_android_pro.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows the IllegalArgumentException some touch sequences throw inside
 * ViewPager.onInterceptTouchEvent (pointer index out of range).
 */
public class LPHackyViewPager extends ViewPager {

    public LPHackyViewPager(Context context) {
        super(context);
    }

    public LPHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the child keeps receiving the
            // event stream.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed by the pager.
            return false;
        }
    }
}

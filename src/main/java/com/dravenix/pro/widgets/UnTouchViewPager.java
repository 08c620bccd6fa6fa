/*
 * Wraps ViewPager with a switch that, when set through setNoScroll, stops both paging swipes and
 * touch interception, leaving touches to the page content.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnTouchViewPager extends ViewPager {
	private boolean noScroll = false;

	public UnTouchViewPager(Context context) {
		super(context);
	}

	public UnTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (noScroll) {
			return false;
		} else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			if (noScroll) {
				return false;
			} else {
				return super.onInterceptTouchEvent(event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

}

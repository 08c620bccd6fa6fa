/*
 * Reports scroll-border events and a title-bar fade level to one listener. Each scroll change
 * checks for the bottom or top, forwards the raw offsets and, during a fling, sends an alpha;
 * touch moves and lifts send an alpha from onTouchEvent instead. Alpha rises from 0 to 1 over the
 * first title-bar height of scrolling.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.dravenix.pro.R;

public class BorderScrollView extends ScrollView {

	private View contentView;
	private OnBorderListener onBorderListener;
	/**
	 * Set by fling and cleared on the next ACTION_DOWN, so only fling-driven scrolling reports
	 * alpha from onScrollChanged.
	 */
	private boolean isFling;
	private int titleHeight;

	public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
	}

	public BorderScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
        titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
	}

	public BorderScrollView(Context context) {
		super(context);
		titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
	}

	@Override
	public void fling(int velocityY) {
		super.fling(velocityY);
		isFling = true;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		doOnBorderListener(l, t, oldl, oldt);
	}

	public interface OnBorderListener {
		public void onBottom();

		public void onTop();

		public void onScrollChanged(int l, int t, int oldl, int oldt);

		public void onAlphaChanged(float alpha);
	}

	public void setOnBorderListener(final OnBorderListener onBorderListener) {
		this.onBorderListener = onBorderListener;
		// The first child is captured only here, so the listener must be set after the content is
		// attached; otherwise contentView stays null and onBottom never fires.
		if (this.onBorderListener != null && contentView == null) {
			contentView = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isFling = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE:
			if (onBorderListener != null) {
				// Example: with a 48 px title bar, scrollY 24 gives 0.5 and any scrollY of 48 or
				// more gives 1.0.
				float alpha = 1.0f * getScrollY() / titleHeight;
				alpha = (titleHeight > getScrollY() ? alpha : 1.0f);
				onBorderListener.onAlphaChanged(alpha);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void doOnBorderListener(int l, int t, int oldl, int oldt) {
		// The bottom check wins over the top check, so content shorter than the view reports
		// onBottom even at scroll 0.
		if (contentView != null
				&& contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
			if (onBorderListener != null) {
				onBorderListener.onBottom();
			}
		} else if (getScrollY() == 0) {
			if (onBorderListener != null) {
				onBorderListener.onTop();
			}
		}

		if (onBorderListener != null) {
			onBorderListener.onScrollChanged(l, t, oldl, oldt);
		}

		int pos = getScrollY();
		if (isFling && onBorderListener != null) {
			float alpha = 0;
			// At position 0 alpha stays 0; between 0 and the title height it is the new offset t
			// divided by that height.
			if (pos < titleHeight && pos > 0) {
				alpha = 1.0f * t / titleHeight;
			}
			if (pos >= titleHeight) {
				alpha = 1.0f;
			}

			onBorderListener.onAlphaChanged(alpha);
		}
	}

}

/*
 * A ScrollView that reports every scroll change to one ScrollViewListener, so a page can react to
 * the current offset.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滑动位置的ScrollView（详情页标题栏随滑动渐显）。
 */
public class FlushScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(FlushScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public FlushScrollView(Context context) {
        super(context);
    }

    public FlushScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlushScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only one listener is kept; setting another replaces it and null stops the callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the view has already scrolled when the listener sees the
        // new and old offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

/*
 * A RecyclerView meant to sit inside a scrolling page: it measures to the full height of its
 * content and leaves scrolling to the outer page.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在滚动页面里的列表：按全部内容的高度测量，自身不滚动，由外层页面滚动。
 */
public class NotScrollRecyclerView extends RecyclerView {

    public NotScrollRecyclerView(Context context) {
        this(context, null);
    }

    public NotScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the outer scrolling parent handle flings instead of this list.
        setNestedScrollingEnabled(false);
    }

    /**
     * Ignores the parent's height limit. Integer.MAX_VALUE >> 2 is the largest size that fits in a
     * MeasureSpec's size bits, and AT_MOST lets the list take just the height of all its rows.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

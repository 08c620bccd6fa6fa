/*
 * RecyclerView that turns off nested scrolling when it is constructed.
 */
package com.library.charting.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在可滚动页面里的列表（图例、票房列表等）：关闭嵌套滚动，由外层页面整体平滑滚动，
 * 列表自身不抢滑动。
 */
public class SmoothRecyclerView extends RecyclerView {

    public SmoothRecyclerView(Context context) {
        this(context, null);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the switch applies however the view is created.
     */
    public SmoothRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}

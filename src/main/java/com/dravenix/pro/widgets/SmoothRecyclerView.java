/*
 * Adds nothing to the library SmoothRecyclerView. It only passes each constructor through, so the
 * class can be used from this package and its layouts.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面里不单独滚动的列表，与 com.library.charting.widget.SmoothRecyclerView 相同。
 */
public class SmoothRecyclerView extends com.library.charting.widget.SmoothRecyclerView {

    public SmoothRecyclerView(Context context) {
        super(context);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * Adds nothing to NotScrollRecyclerView beyond its constructors, so it too measures to the height
 * of all its rows and does not scroll itself.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 分析页、影人合作页里嵌在滚动页面中的列表（RecyclerView）：与 NotScrollRecyclerView 一样
 * 展开全部行，由外层页面滚动。
 */
public class XListView extends NotScrollRecyclerView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

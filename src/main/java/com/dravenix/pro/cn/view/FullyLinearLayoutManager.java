/*
 * A LinearLayoutManager that never scrolls vertically: auto-measure sizes the list from its items,
 * and canScrollVertically returning false leaves scrolling to the outer container.
 */
package com.dravenix.pro.cn.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动容器里的列表用的LinearLayoutManager：按全部条目撑开高度，自己不滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

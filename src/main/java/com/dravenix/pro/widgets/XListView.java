package com.dravenix.pro.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 票房分析等页面里的列表：名字叫ListView，其实是RecyclerView（调用方只用setLayoutManager/setAdapter）。
 * 常放在ScrollView里，所以不自己滚动，高度按全部条目撑开。
 */
public class XListView extends RecyclerView {

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}

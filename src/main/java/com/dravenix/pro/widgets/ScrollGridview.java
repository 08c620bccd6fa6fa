/*
 * A GridView for use inside a scrolling page: it asks for the height of all its rows and so never
 * scrolls on its own.
 */
package com.dravenix.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在可滚动页面里的网格：按全部内容的高度测量，不再自己滚动。
 */
public class ScrollGridview extends GridView {

    public ScrollGridview(Context context) {
        super(context);
    }

    public ScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, so the grid reports its full
        // content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

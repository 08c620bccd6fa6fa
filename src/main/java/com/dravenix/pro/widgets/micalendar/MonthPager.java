/*
 * A ViewPager for month views. When its height is not fixed, it takes the height of its tallest
 * attached page. It also stores a row index that callers set and read.
 */
package com.dravenix.pro.widgets.micalendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 放月历的 ViewPager：中间一页（CURRENT_DAY_INDEX）是当前显示的月份；记下被点中日期所在的行。
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1;

    private int selectedIndex;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 高度取各页月历中最高的一页（wrap_content 时） */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager would otherwise fill the height it is offered. Only pages currently attached
        // as children are measured, and the tallest is passed on as an exact height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                android.view.View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 被点中的日期在月历中的行号 */
    public void setSelectedIndex(int selectedIndex) {
        // Only stored here; nothing in this class reads it.
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}

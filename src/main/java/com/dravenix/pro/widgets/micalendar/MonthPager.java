package com.dravenix.pro.widgets.micalendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 月历翻页容器。从 CURRENT_DAY_INDEX 页开始，左右都可翻；记录当前选中日期所在的行。
 */
public class MonthPager extends ViewPager {
    /**
     * 起始页；与三个循环使用的月视图配合，这一页正好是第二个（下标 1）月视图
     */
    public static final int CURRENT_DAY_INDEX = 1000;

    private int selectedIndex;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中日期在月视图中的行号（0 起）
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}

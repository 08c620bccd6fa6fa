package com.library.timessquare;

/**
 * 本地扩展：日历翻到另一个月时通知当前显示的月份（上游 times-square 没有）。
 * CalendarPickerView 实现它，所以调用方写 CalendarPickerView.OnMonthChange。
 */
public interface MonthChangeSource {

    /**
     * 当前显示的月份变化时回调，月份标题用 monthDescriptor.getLabel()。
     */
    interface OnMonthChange {
        void onMonthChange(MonthDescriptor monthDescriptor);
    }

    void setOnMonthChange(OnMonthChange onMonthChange);
}

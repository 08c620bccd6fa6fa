/*
 * Builds a two-pane linked picker, with a YearFragment on the left and a MonthFragment on the
 * right, added as child fragments into the two containers of one layout. Both panes get the same
 * OnMonthEvent. Its onSelectYear moves the year list, and its onSelectMonth scrolls the month list
 * to that year's header, so each pane can move the other.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.R;
import com.pridevik.frame.BaseFragment;

public class MonthlyCalendarFragment extends BaseFragment {


    private CalendarSelectActivity calendarAct;
    private CalendarSelectActivity.OnMonthEvent onMonthEvent; //选择事件
    private YearFragment yearFragment;
    private MonthFragment monthFragment;

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onInitVariable() {
        calendarAct = (CalendarSelectActivity) this.getActivity();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frag_left_right_linkage_calendar, null, false);
        // The callbacks read yearFragment and monthFragment only when they run, so they depend on
        // both fields being assigned below before either pane raises an event.
        onMonthEvent = new CalendarSelectActivity.OnMonthEvent() {
            @Override
            public void onSelectYear(int index) {
                yearFragment.setSelectPosition(index); //左侧滑到对应的年分
            }

            @Override
            public void onSelectMonth(int index) {
                monthFragment.setSelectPosition(index, true); //右侧滑到对应年份的位置
            }
        };
        yearFragment = new YearFragment();
        // The year pane gets the same activity year list that MonthFragment reads, so an index
        // means the same year in both panes.
        yearFragment.setYears(calendarAct.monthYears);
        monthFragment = new MonthFragment();
        monthFragment.setOnMonthEvent(onMonthEvent);
        yearFragment.setOnMonthEvent(onMonthEvent);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_left_container, yearFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_right_container, monthFragment).commit();
        return mView;
    }


    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }
}

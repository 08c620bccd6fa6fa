/*
 * Hosts two child fragments, a year list and the week list, and links them with one OnWeekEvent.
 * The week list reports the year at its top to the year list through onSelectYear, and
 * onSelectWeek scrolls the week list to the given year's header.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.R;
import com.dravenix.pro.bean.Weekly;
import com.pridevik.frame.BaseFragment;

import java.util.ArrayList;

public class WeeklyCalendarFragment extends BaseFragment {
    private CalendarSelectActivity calendarAct;
    private WeekFragment weekFragment;
    private YearFragment yearFragment;
    private ArrayList<Weekly> weeklys;
    private ArrayList<Integer> years;
    private CalendarSelectActivity.OnWeekEvent onWeekEvent;

    @Override
    protected void onInitVariable() {
        calendarAct = (CalendarSelectActivity) getActivity();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_left_right_linkage_calendar, null, false);
        // Both callbacks use fragment fields that are assigned below, so the listener only works
        // once onInitView has finished.
        onWeekEvent = new CalendarSelectActivity.OnWeekEvent() {
            @Override
            public void onSelectYear(int index) {
                //右滑动，左选中位置
                yearFragment.setSelectPosition(index);
            }

            @Override
            public void onSelectWeek(int index) {//左选中，右滑动到对应位置
                weekFragment.setSelectPosition(index, true);
            }
        };

        yearFragment = new YearFragment();
        // The year list gets the activity's own year list, the same one WeekFragment reads, so
        // year indexes line up on both sides.
        yearFragment.setYears(calendarAct.weekYears);

        weekFragment = new WeekFragment();
        weekFragment.setOnWeekEvent(onWeekEvent);
        yearFragment.setOnWeekEvent(onWeekEvent);

        // Each container gets its own transaction, and replace swaps out any fragment already in
        // it.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_left_container, yearFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_right_container, weekFragment).commit();
        return view;
    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }
}

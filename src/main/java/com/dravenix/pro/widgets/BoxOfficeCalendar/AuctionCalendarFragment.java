/*
 * Hosts two child fragments side by side, a year list on the left and an auction list on the
 * right, and links them through one shared OnMonthEvent so that an event from either list moves
 * the other. The year fragment gets its years from the host activity's auctionYears. Both children
 * receive the same callback before the replace transactions are committed.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.R;
import com.pridevik.frame.BaseFragment;

/**
 * description：选择拍卖日期
 */
public class AuctionCalendarFragment extends BaseFragment {
    private CalendarSelectActivity calendarAct;
    private CalendarSelectActivity.OnMonthEvent onMonthEvent;
    private YearFragment yearFragment;
    private AuctionFragment auctionFragment;
    private View rootView;//根视图

    @Override
    protected void onInitVariable() {
        // The cast requires this fragment to be attached to a CalendarSelectActivity; onInitView
        // later reads that activity's auctionYears.
        calendarAct = (CalendarSelectActivity) getActivity();

    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_auction_calendar, null);
        // The callback reads yearFragment and auctionFragment when an event arrives, not when it
        // is created, so assigning them just below is enough. onSelectYear highlights a year on
        // the left, and onSelectMonth scrolls the auction list on the right.
        onMonthEvent = new CalendarSelectActivity.OnMonthEvent() {
            @Override
            public void onSelectYear(int position) {
                yearFragment.setSelectPosition(position);
            }

            @Override
            public void onSelectMonth(int position) {
                auctionFragment.setSelectPosition(position);
            }
        };
        yearFragment = new YearFragment();
        yearFragment.setYears(calendarAct.auctionYears);
        auctionFragment = new AuctionFragment();
        yearFragment.setOnMonthEvent(onMonthEvent);
        auctionFragment.setOnMonthEvent(onMonthEvent);
        // Each child goes into its own container in a separate transaction; commit is
        // asynchronous, so both children attach after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.auction_left_container, yearFragment).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.auction_right_container, auctionFragment).commit();
        return rootView;
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onUnLoadData() {
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void onRelease() {
    }

}

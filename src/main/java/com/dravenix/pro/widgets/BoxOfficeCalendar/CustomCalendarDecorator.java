/*
 * Shows festival names on calendar cells: the constructor builds a list of integer date keys
 * parallel to the festival list, and decorate turns each cell's date into the same kind of key
 * with DateUtil.sdf8 and looks it up there.
 */
package com.dravenix.pro.widgets.BoxOfficeCalendar;

import com.library.timessquare.CalendarCellDecorator;
import com.library.timessquare.CalendarCellView;
import com.dravenix.pro.bean.CalendarListBean;
import com.pridevik.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 自定义日期
 */
public class CustomCalendarDecorator implements CalendarCellDecorator {
    private List<CalendarListBean.FestivalListBean> festivalList;
    private List<Integer> festivalInt;

    public CustomCalendarDecorator(List<CalendarListBean.FestivalListBean> festivalList) {
        if (festivalList == null) {
            festivalList = new ArrayList<>();
        }
        this.festivalList = festivalList;
        // Index i here matches index i in festivalList, which decorate relies on when it maps a
        // found key back to a festival.
        festivalInt = new ArrayList<>();
        for (CalendarListBean.FestivalListBean festivalListBean : festivalList) {
            festivalInt.add(Integer.valueOf(festivalListBean.getFestivalDate()));
        }
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        int cellDate = Integer.parseInt(DateUtil.sdf8.format(date));
        // When two festivals share a date, indexOf finds the first, so only that festival's name
        // is shown.
        if (festivalInt.contains(cellDate)) {
            //如果当前显示的日期在节假日的列表重，则设置节假日名称
            cellView.setFestivalName(festivalList.get(festivalInt.indexOf(cellDate)).getFestivalName());
        } else {
            // Null clears any festival name set on this cell by an earlier call.
            cellView.setFestivalName(null);
        }
    }
}

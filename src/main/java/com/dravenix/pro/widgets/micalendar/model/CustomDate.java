package com.dravenix.pro.widgets.micalendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历上的一天（年、月 1-12、日）。越界的月、日按日历进位，如 (2017, 13, 1) 即 2018-01-01。
 */
public class CustomDate implements Serializable {
    private int year;
    private int month;
    private int day;

    /**
     * 今天
     */
    public CustomDate() {
        this(Calendar.getInstance());
    }

    public CustomDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DATE, day - 1);
        set(calendar);
    }

    private CustomDate(Calendar calendar) {
        set(calendar);
    }

    private void set(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * yyyyMMdd，如 "20170501"
     */
    public String getDateString() {
        return String.format(Locale.CHINA, "%04d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomDate)) {
            return false;
        }
        CustomDate other = (CustomDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}

/*
 * Holds a normalized year, 1-based month and day. Helpers ask java.util.Calendar for month length
 * and weekday, and a yyyyMMdd string is used to compare dates.
 */
package com.dravenix.pro.widgets.micalendar.model;

import java.util.Calendar;

/**
 * 日历上的一天（年、月 1-12、日）。月份越界时（如 0 或 13）顺延到上一年或下一年，日超出当月天数时取当月最后一天。
 */
public class CustomDate {
    private int year;
    private int month;
    private int day;

    /** 今天 */
    public CustomDate() {
        Calendar c = Calendar.getInstance();
        set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public CustomDate(int year, int month, int day) {
        set(year, month, day);
    }

    private void set(int year, int month, int day) {
        // Counts months from year 0 so that overflow carries into the year, and floorDiv/floorMod
        // keep this right for month 0 or below. Month 13 of year Y gives year Y+1 month 1, and
        // month 0 gives year Y-1 month 12. The day is then clamped to 1..month length, e.g. 31 in
        // a 30-day month becomes 30.
        int index = year * 12 + (month - 1);
        this.year = Math.floorDiv(index, 12);
        this.month = Math.floorMod(index, 12) + 1;
        int max = daysOfMonth(this.year, this.month);
        this.day = Math.max(1, Math.min(day, max));
    }

    public static int daysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the current time fields. Calendar months are 0-based, hence month - 1.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 当月 1 日是星期几，0 表示星期日 */
    public int getFirstWeekDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0-6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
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

    /** yyyyMMdd */
    public String getDateString() {
        return String.format("%04d%02d%02d", year, month, day);
    }

    @Override
    public String toString() {
        return getDateString();
    }
}

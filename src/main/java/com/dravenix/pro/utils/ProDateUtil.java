/*
 * Splits yyyyMMdd dates into year, month and day by fixed string positions, and builds the first
 * and last day of a month as yyyyMMdd ints with Calendar.
 */
package com.dravenix.pro.utils;

import java.util.Calendar;

/**
 * 接口日期 yyyyMMdd（字符串或整数）的拆分，以及某月第一天、最后一天（yyyyMMdd）。
 */
public class ProDateUtil {

    public static int getProYear(String date) {
        // Input that is too short after trimming throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        return Integer.parseInt(date.trim().substring(0, 4));
    }

    /**
     * Works through the decimal text, so 20170503 gives 2017; fewer than eight digits shifts the
     * fixed positions.
     */
    public static int getProYear(int date) {
        return getProYear(String.valueOf(date));
    }

    public static int getProMonth(String date) {
        return Integer.parseInt(date.trim().substring(4, 6));
    }

    public static int getProMonth(int date) {
        return getProMonth(String.valueOf(date));
    }

    public static int getProDay(String date) {
        return Integer.parseInt(date.trim().substring(6, 8));
    }

    public static int getProDay(int date) {
        return getProDay(String.valueOf(date));
    }

    /** year 年 month 月（1-12，可越界顺延）的第一天，yyyyMMdd */
    public static int getFirstDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the time and other fields, so only the date set below counts.
        c.clear();
        c.set(year, month - 1, 1);
        // Calendar rolls month overflow into the next year: year 2017 with month 13 gives
        // 20180101.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + 1;
    }

    /** year 年 month 月的最后一天，yyyyMMdd */
    public static int getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum handles month lengths and leap years; for example, 2016 with month 2
        // gives 20160229.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}

package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 日历
 *
 */
public class CalendarBean implements Serializable {
    /**
     * Fields are public with no accessors, so callers read and write them directly.
     */
    public String auctionShow;//展示的日期
    public int year;//自身日期，用于标识
    public int week;//自身日期，用于标识
    public int month;//自身日期，用于标识
    public int auctionNumber;//拍卖夜列表的大小

}

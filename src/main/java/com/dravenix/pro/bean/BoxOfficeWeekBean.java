/*
 * Describes one numbered week of a year by its start and end dates and a display string. It also
 * holds a boundary flag that the caller sets when navigation cannot go further. There are only
 * getters and setters; no date arithmetic happens here.
 */
package com.dravenix.pro.bean;

/**
 * 某年某周的起止日期；boundary 表示已到可选范围的边界。
 */
public class BoxOfficeWeekBean {
    private int year;
    private int week;
    private int startDate;
    /**
     * Nothing checks that endDate is not before startDate, and both stay 0 until set.
     */
    private int endDate;
    private String dtShow;
    /** 本地字段：再往前/后已无可选的周。 */
    private boolean boundary;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public String getDtShow() {
        return dtShow;
    }

    public void setDtShow(String dtShow) {
        this.dtShow = dtShow;
    }

    public boolean isBoundary() {
        return boundary;
    }

    public void setBoundary(boolean boundary) {
        this.boundary = boundary;
    }
}

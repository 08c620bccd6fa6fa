/*
 * Holds one week as a week number, integer start and end dates, display text and a selection flag;
 * it is Serializable, so it can be passed as a serialized value.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 一年中的某一周。
 */
public class Week implements Serializable {
    private int week;
    /**
     * Date kept as an int, not a date type; its encoding is not defined in this class.
     */
    private int startDate;
    /**
     * Nothing checks that endDate is not before startDate; both are stored as given.
     */
    private int endDate;
    private String dtShow;
    /**
     * Selection state; starts false.
     */
    private boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter drops the is prefix, pairing with isSelect() as a boolean property named select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}

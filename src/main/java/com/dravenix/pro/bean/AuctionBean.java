/*
 * One festival slot in the schedule picker: its year, an int number, display text and a mutable
 * selection flag.
 */
package com.dravenix.pro.bean;

/**
 * 档期选择里的一个节日档。
 */
public class AuctionBean {
    private int year;
    private int number;
    private String dtShow;
    /**
     * UI selection state only; setSelect changes it in place on this bean.
     */
    private boolean isSelect;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

/*
 * Groups the festival slots of one year: the year and its list of AuctionBean entries.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 一年的节日档列表。
 */
public class Auctionly {
    private int year;
    private List<AuctionBean> data;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<AuctionBean> getData() {
        return data;
    }

    public void setData(List<AuctionBean> data) {
        this.data = data;
    }
}

/*
 * Pairs a year with a list of Month entries; year reads 0 and data null until set, and the class
 * is Serializable.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一年中可选的月份。
 */
public class Monthly implements Serializable {
    private int year;
    private List<Month> data;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<Month> getData() {
        return data;
    }

    public void setData(List<Month> data) {
        this.data = data;
    }
}

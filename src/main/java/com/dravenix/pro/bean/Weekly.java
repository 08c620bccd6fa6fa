/*
 * Pairs a year with the weeks that can be picked in it; Serializable, so an instance can travel in
 * an Intent or Bundle.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一年中可选的周。
 */
public class Weekly implements Serializable {
    private int year;
    private List<Week> data;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<Week> getData() {
        return data;
    }

    public void setData(List<Week> data) {
        this.data = data;
    }
}

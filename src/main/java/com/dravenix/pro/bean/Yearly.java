/*
 * Holds the selectable year range as startYear and endYear; Serializable for Intent or Bundle use,
 * and nothing checks that start precedes end.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 可选的年份范围。
 */
public class Yearly implements Serializable {
    private int startYear;
    private int endYear;

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }
}

/*
 * Holds one month entry with a number, a display string and two independent boolean flags, and is
 * Serializable so instances can go through Java object serialization.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

public class Month implements Serializable {
    private int month;
    private String dtShow;
    /**
     * Both flags start false; setCurrent and setSelect write them separately, so nothing here
     * keeps only one month current or selected.
     */
    private boolean isCurrent;
    private boolean isSelect;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getDtShow() {
        return dtShow;
    }

    public void setDtShow(String dtShow) {
        this.dtShow = dtShow;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

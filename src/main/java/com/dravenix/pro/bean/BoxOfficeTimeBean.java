/*
 * Holds one box-office time selection as plain fields: start and end years, start and end dates as
 * long values, a week, a month, an int type and a film flag. Each field starts at 0 or false, and
 * only its own setter changes it. No setter checks ranges or that the start comes before the end.
 * Because the class is Serializable, an instance can be passed whole wherever a Serializable value
 * is required.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

public class BoxOfficeTimeBean implements Serializable {
    private int selectStartYear;
    private int selectEndYear;
    private boolean isFilm;
    private long selectEndDate;
    private int type;
    private long selectStartDate;
    private int selectWeek;
    private int selectMonth;

    public int getSelectEndYear() {
        return selectEndYear;
    }

    public void setSelectEndYear(int selectEndYear) {
        this.selectEndYear = selectEndYear;
    }

    /**
     * The getter is isFilm() and the setter is setFilm(), so under JavaBeans naming the boolean
     * property is film, not isFilm.
     */
    public boolean isFilm() {
        return isFilm;
    }

    public void setFilm(boolean film) {
        isFilm = film;
    }

    public long getSelectEndDate() {
        return selectEndDate;
    }

    public void setSelectEndDate(long selectEndDate) {
        this.selectEndDate = selectEndDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSelectStartDate() {
        return selectStartDate;
    }

    public void setSelectStartDate(long selectStartDate) {
        this.selectStartDate = selectStartDate;
    }

    public int getSelectStartYear() {
        return selectStartYear;
    }

    public void setSelectStartYear(int selectStartYear) {
        this.selectStartYear = selectStartYear;
    }

    public int getSelectWeek() {
        return selectWeek;
    }

    public void setSelectWeek(int selectWeek) {
        this.selectWeek = selectWeek;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }
}

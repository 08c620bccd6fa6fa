/*
 * Holds one row of the box-office trend list as plain fields filled by setters and read by
 * getters. Most values are kept as display-ready strings, while constractRate is kept both as a
 * double and as the separate string constractRateShow.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 票房走势列表的一行。
 */
public class TrendDateBean {
    private String date;
    private String dayOfWeek;
    /** 节日名；isFestival 为 true 时列表显示它，否则显示星期。 */
    private String festival;
    /**
     * Decides whether festival or dayOfWeek is the text shown for this row.
     */
    private boolean isFestival;
    private String filmCount;
    private String gross;
    /**
     * Numeric form only; constractRateShow holds the text shown, and the two are set separately,
     * so nothing here keeps them in step.
     */
    private double constractRate;
    private String constractRateShow;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public boolean isFestival() {
        return isFestival;
    }

    /**
     * Shares its name with setFestival(String) but takes a boolean, so this overload sets the
     * isFestival flag and not the festival name; the argument type decides which field changes.
     */
    public void setFestival(boolean festival) {
        isFestival = festival;
    }

    public String getFilmCount() {
        return filmCount;
    }

    public void setFilmCount(String filmCount) {
        this.filmCount = filmCount;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public double getConstractRate() {
        return constractRate;
    }

    public void setConstractRate(double constractRate) {
        this.constractRate = constractRate;
    }

    public String getConstractRateShow() {
        return constractRateShow;
    }

    public void setConstractRateShow(String constractRateShow) {
        this.constractRateShow = constractRateShow;
    }
}

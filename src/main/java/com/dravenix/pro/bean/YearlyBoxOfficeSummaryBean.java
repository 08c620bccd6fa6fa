/*
 * Holds this year's box-office summary: the year, total revenue as a long plus a separate display
 * string, and the number of films. All four values are plain stored fields with no derivation
 * between them.
 */
package com.dravenix.pro.bean;

/**
 * 本年度票房汇总（测试页 ApiTest5）
 */
public class YearlyBoxOfficeSummaryBean {

    private int year;
    private long revRmb;
    private String revRmbShow;
    private int movieCount;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public long getRevRmb() {
        return revRmb;
    }

    public void setRevRmb(long revRmb) {
        this.revRmb = revRmb;
    }

    public String getRevRmbShow() {
        return revRmbShow;
    }

    public void setRevRmbShow(String revRmbShow) {
        this.revRmbShow = revRmbShow;
    }

    public int getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(int movieCount) {
        this.movieCount = movieCount;
    }
}

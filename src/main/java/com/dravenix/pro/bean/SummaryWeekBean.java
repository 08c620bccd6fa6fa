/*
 * Describes one week's summary: its date range and labels, one movie's id and titles with its
 * revenue and share, the summed revenue with its change, and a list of per-movie entries. Each
 * figure is stored as set, usually a raw number next to a Show string. None is computed from
 * another field or from list. Revenue fields are long so large totals fit, while shares and
 * changes are doubles. A caller that updates a number must update its display text as well.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class SummaryWeekBean {
    /**
     * startDate and endDate are plain ints that are never parsed or checked here, and nothing
     * requires startDate to be at most endDate.
     */
    private int startDate;
    private int endDate;
    private String weekDateShow;
    /**
     * year and week are stored apart from startDate and endDate, and nothing keeps them consistent
     * with each other.
     */
    private int year;
    private int week;
    private int movieId;
    private String movieTitle;
    private String movieTitleEn;
    /**
     * A long that is independent of list's size; it reads 0 until set.
     */
    private long movieCount;
    private long rev;
    private long revEn;
    /**
     * Stored as a double, with revOfTotalShow as separate text. This class does not fix its scale.
     */
    private double revOfTotal;
    private String revOfTotalShow;
    private long sumRev;
    private String sumRevShow;
    private long sumRevEn;
    private String sumRevEnShow;
    /**
     * An int code kept beside sumRevChange. No set of values is defined here, and the two are set
     * independently, so a caller must set both together to keep them consistent.
     */
    private int sumRevChangeType;
    private double sumRevChange;
    private String sumRevChangeShow;
    /**
     * Null until set. getList returns this same reference, so edits made through it change this
     * bean.
     */
    private List<SummaryMovieBean> list;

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

    public String getWeekDateShow() {
        return weekDateShow;
    }

    public void setWeekDateShow(String weekDateShow) {
        this.weekDateShow = weekDateShow;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getMovieTitleEn() {
        return movieTitleEn;
    }

    public void setMovieTitleEn(String movieTitleEn) {
        this.movieTitleEn = movieTitleEn;
    }

    public long getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(long movieCount) {
        this.movieCount = movieCount;
    }

    public long getRev() {
        return rev;
    }

    public void setRev(long rev) {
        this.rev = rev;
    }

    public long getRevEn() {
        return revEn;
    }

    public void setRevEn(long revEn) {
        this.revEn = revEn;
    }

    public double getRevOfTotal() {
        return revOfTotal;
    }

    public void setRevOfTotal(double revOfTotal) {
        this.revOfTotal = revOfTotal;
    }

    public String getRevOfTotalShow() {
        return revOfTotalShow;
    }

    public void setRevOfTotalShow(String revOfTotalShow) {
        this.revOfTotalShow = revOfTotalShow;
    }

    public long getSumRev() {
        return sumRev;
    }

    public void setSumRev(long sumRev) {
        this.sumRev = sumRev;
    }

    public String getSumRevShow() {
        return sumRevShow;
    }

    public void setSumRevShow(String sumRevShow) {
        this.sumRevShow = sumRevShow;
    }

    public long getSumRevEn() {
        return sumRevEn;
    }

    public void setSumRevEn(long sumRevEn) {
        this.sumRevEn = sumRevEn;
    }

    public String getSumRevEnShow() {
        return sumRevEnShow;
    }

    public void setSumRevEnShow(String sumRevEnShow) {
        this.sumRevEnShow = sumRevEnShow;
    }

    public int getSumRevChangeType() {
        return sumRevChangeType;
    }

    public void setSumRevChangeType(int sumRevChangeType) {
        this.sumRevChangeType = sumRevChangeType;
    }

    public double getSumRevChange() {
        return sumRevChange;
    }

    public void setSumRevChange(double sumRevChange) {
        this.sumRevChange = sumRevChange;
    }

    public String getSumRevChangeShow() {
        return sumRevChangeShow;
    }

    public void setSumRevChangeShow(String sumRevChangeShow) {
        this.sumRevChangeShow = sumRevChangeShow;
    }

    public List<SummaryMovieBean> getList() {
        return list;
    }

    public void setList(List<SummaryMovieBean> list) {
        this.list = list;
    }
}

/*
 * Represents one row of the film box-office table. Several measures are held twice: as a String
 * for display (realGross, showtimeRate, showCount, attenddence, acumGross) and as a numeric field
 * with the Value suffix. The class never derives one from the other, so code that fills a row must
 * set both halves or the shown text and the number can disagree.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 电影票房bean（票房详情电影表格）
 */

public class FilmRankBean {
    /**
     * Row position exactly as the caller supplies it, since the class does not sort or renumber
     * rows.
     */
    private int order;
    private int movieId;
    private String movieName;
    private String relaseTime;
    private String realGross;
    /**
     * This is a long, so a gross above the int limit of 2,147,483,647 still fits.
     */
    private long realGrossValue;
    /**
     * Held only as display text; unlike showtimeRate, realRate has no numeric counterpart.
     */
    private String realRate;
    private String showtimeRate;
    private double showtimeRateValue;
    private String showCount;
    private long showCountValue;
    /**
     * The text field and its getter keep the spelling attenddence, while the numeric one is
     * attendenceValue. Any binding by property name must use each spelling exactly as written.
     */
    private String attenddence;
    private double attendenceValue;
    private String acumGross;
    private long acumGrossValue;
    private String saledSeatShow;
    /**
     * A plain int stored as given, which reads as 0 when never set.
     */
    private int colorDays;
    /**
     * Both perShowSaledSeatShow and saledSeatShow are display text only and have no numeric fields
     * beside them.
     */
    private String perShowSaledSeatShow;

    public String getPerShowSaledSeatShow() {
        return perShowSaledSeatShow;
    }

    public void setPerShowSaledSeatShow(String perShowSaledSeatShow) {
        this.perShowSaledSeatShow = perShowSaledSeatShow;
    }

    public String getSaledSeatShow() {
        return saledSeatShow;
    }

    public void setSaledSeatShow(String saledSeatShow) {
        this.saledSeatShow = saledSeatShow;
    }

    public long getShowCountValue() {
        return showCountValue;
    }

    public void setShowCountValue(long showCountValue) {
        this.showCountValue = showCountValue;
    }

    public int getColorDays() {
        return colorDays;
    }

    public void setColorDays(int colorDays) {
        this.colorDays = colorDays;
    }

    public long getRealGrossValue() {
        return realGrossValue;
    }

    public void setRealGrossValue(long realGrossValue) {
        this.realGrossValue = realGrossValue;
    }

    public double getShowtimeRateValue() {
        return showtimeRateValue;
    }

    public void setShowtimeRateValue(double showtimeRateValue) {
        this.showtimeRateValue = showtimeRateValue;
    }

    public double getAttendenceValue() {
        return attendenceValue;
    }

    public void setAttendenceValue(double attendenceValue) {
        this.attendenceValue = attendenceValue;
    }

    public long getAcumGrossValue() {
        return acumGrossValue;
    }

    public void setAcumGrossValue(long acumGrossValue) {
        this.acumGrossValue = acumGrossValue;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getRelaseTime() {
        return relaseTime;
    }

    public void setRelaseTime(String relaseTime) {
        this.relaseTime = relaseTime;
    }

    public String getRealGross() {
        return realGross;
    }

    public void setRealGross(String realGross) {
        this.realGross = realGross;
    }

    public String getRealRate() {
        return realRate;
    }

    public void setRealRate(String realRate) {
        this.realRate = realRate;
    }

    public String getShowtimeRate() {
        return showtimeRate;
    }

    public void setShowtimeRate(String showtimeRate) {
        this.showtimeRate = showtimeRate;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getAttenddence() {
        return attenddence;
    }

    public void setAttenddence(String attenddence) {
        this.attenddence = attenddence;
    }

    public String getAcumGross() {
        return acumGross;
    }

    public void setAcumGross(String acumGross) {
        this.acumGross = acumGross;
    }
}

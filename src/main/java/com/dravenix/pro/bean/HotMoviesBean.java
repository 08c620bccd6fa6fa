/*
 * Holds one movie's listing data as a flat set of fields with plain accessors, and unlike the
 * response classes alongside it, it does not extend BaseResponse. Nothing here derives one field
 * from another: the gross totals and their Show strings, and the name, area and profession fields
 * and their En variants, are all set independently and can disagree. Unset fields read as 0 for
 * numbers and null for strings.
 */
package com.dravenix.pro.bean;

//热门影片
public class HotMoviesBean {
    private int movieId;
    private String name;
    private String nameEn;
    /**
     * rating is kept as a String, not a number, so values are stored exactly as set and no numeric
     * comparison happens here.
     */
    private String rating;
    private String releaseArea;
    private String releaseAreaEn;
    private String img;
    /**
     * rDateEn is reached through two accessor pairs, getRDateEn/setRDateEn and
     * getrDateEn/setrDateEn; both read and write this same field, so a value set through one is
     * returned by the other.
     */
    private String rDateEn;
    private int releaseDay;
    private String profession;
    private String professionEn;
    private String rdate;
    private String totalGrossShow;
    private String totalGrossEnShow;
    /**
     * totalGross and totalGrossEn are long, while movieId and releaseDay are int, so only the
     * gross totals can exceed 2,147,483,647.
     */
    private long totalGross;
    private long totalGrossEn;
    /**
     * releaseType is an int with no defined constants or range check here; an unset object reports
     * 0.
     */
    private int releaseType;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReleaseArea() {
        return releaseArea;
    }

    public void setReleaseArea(String releaseArea) {
        this.releaseArea = releaseArea;
    }

    public String getReleaseAreaEn() {
        return releaseAreaEn;
    }

    public void setReleaseAreaEn(String releaseAreaEn) {
        this.releaseAreaEn = releaseAreaEn;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRDateEn() {
        return rDateEn;
    }

    public void setRDateEn(String rDateEn) {
        this.rDateEn = rDateEn;
    }

    public int getReleaseDay() {
        return releaseDay;
    }

    public void setReleaseDay(int releaseDay) {
        this.releaseDay = releaseDay;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfessionEn() {
        return professionEn;
    }

    public void setProfessionEn(String professionEn) {
        this.professionEn = professionEn;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    /**
     * Same field as getRDateEn(); if either accessor changes, callers using the two names would
     * see different values.
     */
    public String getrDateEn() {
        return rDateEn;
    }

    public void setrDateEn(String rDateEn) {
        this.rDateEn = rDateEn;
    }

    public long getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(long totalGross) {
        this.totalGross = totalGross;
    }

    public long getTotalGrossEn() {
        return totalGrossEn;
    }

    public void setTotalGrossEn(long totalGrossEn) {
        this.totalGrossEn = totalGrossEn;
    }

    public String getTotalGrossEnShow() {
        return totalGrossEnShow;
    }

    public void setTotalGrossEnShow(String totalGrossEnShow) {
        this.totalGrossEnShow = totalGrossEnShow;
    }

    public String getTotalGrossShow() {
        return totalGrossShow;
    }

    public void setTotalGrossShow(String totalGrossShow) {
        this.totalGrossShow = totalGrossShow;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }
}

/*
 * Holds one list entry of a given kind, chosen by the type passed to the constructor, together
 * with descriptive and gross fields. The type is fixed at construction because it has no setter,
 * while every other field is set and read freely. All descriptive values, gross amounts included,
 * are kept as Strings with no parsing or formatting. Which fields are meaningful for each type is
 * not enforced here.
 */
package com.dravenix.pro.bean;

public class ShowDownResultBean {
    /**
     * The two kind codes declared for the type field. The constructor does not check its argument
     * against them, so any int is stored.
     */
    public static final int TYPE_FILM = 1020;
    public static final int TYPE_ADD = 1038;
    /**
     * Has no setter, so it keeps the value given to the constructor for the object's whole life.
     */
    private int type;

    /**
     * The only constructor, so every instance must be given a type; there is no no-argument way to
     * build one.
     */
    public ShowDownResultBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Defaults to 0 when not set, which reads the same as an explicit id of 0.
     */
    private int filmId;
    private String filmImgUrl;
    private String title;
    /**
     * The day, week and total gross values are text, so sorting or summing them requires parsing
     * by the caller.
     */
    private String totalGross;
    private String dayGross;
    private String weekGross;

    private String male;
    private String female;
    private String filmType;
    private String filmFormat;
    private String time;
    private String dateChina;
    private String mtimeRating;
    private String company;
    private String director;
    private String cast;
    /**
     * The numbered variants are fields of their own, and nothing links them to company or cast or
     * requires them to be filled together.
     */
    private String company2;
    private String cast2;

    private String cast3;

    /**
     * Accessors start here, after the field list; each plain getter and setter pair reads or
     * writes a single field.
     */
    public int getFilmId() {
        return filmId;
    }

    public void setFilmId(int filmId) {
        this.filmId = filmId;
    }

    public String getCompany2() {
        return company2;
    }

    public void setCompany2(String company2) {
        this.company2 = company2;
    }

    public String getCast2() {
        return cast2;
    }

    public void setCast2(String cast2) {
        this.cast2 = cast2;
    }

    public String getCast3() {
        return cast3;
    }

    public void setCast3(String cast3) {
        this.cast3 = cast3;
    }

    public String getFilmImgUrl() {
        return filmImgUrl;
    }

    public void setFilmImgUrl(String filmImgUrl) {
        this.filmImgUrl = filmImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(String totalGross) {
        this.totalGross = totalGross;
    }

    public String getDayGross() {
        return dayGross;
    }

    public void setDayGross(String dayGross) {
        this.dayGross = dayGross;
    }

    public String getWeekGross() {
        return weekGross;
    }

    public void setWeekGross(String weekGross) {
        this.weekGross = weekGross;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public String getFilmFormat() {
        return filmFormat;
    }

    public void setFilmFormat(String filmFormat) {
        this.filmFormat = filmFormat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDateChina() {
        return dateChina;
    }

    public void setDateChina(String dateChina) {
        this.dateChina = dateChina;
    }

    public String getMtimeRating() {
        return mtimeRating;
    }

    public void setMtimeRating(String mtimeRating) {
        this.mtimeRating = mtimeRating;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }
}

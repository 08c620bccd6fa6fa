/*
 * A plain holder for one column of the comparison list. Its type tells the adapter whether the
 * item is a film or the add slot, and its strings are shown as they are.
 */
package com.dravenix.pro.widgets.compareView;

public class CompareBean {

    /**
     * The two constants are only compared for equality with type. The adapter treats any type
     * other than TYPE_FILM like the add slot.
     */
    public static final int TYPE_FILM = 1020;
    public static final int TYPE_ADD = 1038;

    /**
     * Set once by the constructor, with no setter, so an item cannot change from add slot to film.
     */
    private int type;
    /**
     * Passed to ImageManager to load the film poster, with a small default poster as placeholder.
     */
    private String filmImgUrl;
    /**
     * This and the following strings are not parsed or formatted here. The adapter sets each one
     * straight into its own TextView, and a field whose setter was never called stays null.
     */
    private String title;
    private String totalGross;
    private String dayGross;
    private String weekendGross;
    private String weekGross;
    private String male;
    private String female;
    private String filmType;
    private String filmFormat;
    private String time;
    private String dateChina;
    private String dateUS;
    private String mtimeRating;
    private String company;
    private String director;
    private String cast;


    /**
     * Only the type is set. Every other field starts null.
     */
    public CompareBean(int type) {
        this.type = type;
    }


    public int getType(){
        return type;
    }

    public String getFilmFormat() {
        return filmFormat;
    }

    public void setFilmFormat(String filmFormat) {
        this.filmFormat = filmFormat;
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

    public String getWeekendGross() {
        return weekendGross;
    }

    public void setWeekendGross(String weekendGross) {
        this.weekendGross = weekendGross;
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

    public String getDateUS() {
        return dateUS;
    }

    public void setDateUS(String dateUS) {
        this.dateUS = dateUS;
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

/*
 * Per-movie entry inside HomeTicketboxBean's movies list, holding an id, order, title, image,
 * release day, three int flags, and three rates each paired with a display string. Most String
 * getters swap null for an empty string, so those text fields can be used directly. getUrl and
 * getType are the exceptions and can return null. Setters store values without checking them.
 */
package com.dravenix.pro.bean;

public class TicketboxMovieBean {
    private int id;
    private String img;
    /**
     * The three is-prefixed fields are ints rather than booleans, and the code attaches no meaning
     * to their values, so compare them as stored.
     */
    private int is3d;
    private int isImax;
    private int isImax3d;
    private int order;
    private String releaseDay;
    private String rev;
    /**
     * Each rate int has a matching Show string: revRate with revRateShow, saledSeatRate with
     * saledSeatRateShow, and showCntRate with showCntRateShow. Nothing here keeps a pair in step,
     * so setting one does not update the other.
     */
    private int revRate;
    private String revRateShow;
    private int saledSeatRate;
    private String saledSeatRateShow;
    private int showCntRate;
    private String showCntRateShow;
    private String title;
    private String url;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * For example, after setImg(null), getImg() returns "" rather than null. releaseDay, rev,
     * title and the three Show strings follow the same rule.
     */
    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs3d() {
        return is3d;
    }

    public void setIs3d(int is3d) {
        this.is3d = is3d;
    }

    public int getIsImax() {
        return isImax;
    }

    public void setIsImax(int isImax) {
        this.isImax = isImax;
    }

    public int getIsImax3d() {
        return isImax3d;
    }

    public void setIsImax3d(int isImax3d) {
        this.isImax3d = isImax3d;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getReleaseDay() {
        return releaseDay == null ? "" : releaseDay;
    }

    public void setReleaseDay(String releaseDay) {
        this.releaseDay = releaseDay;
    }

    public String getRev() {
        return rev == null ? "" : rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public int getRevRate() {
        return revRate;
    }

    public void setRevRate(int revRate) {
        this.revRate = revRate;
    }

    public String getRevRateShow() {
        return revRateShow == null ? "" : revRateShow;
    }

    public void setRevRateShow(String revRateShow) {
        this.revRateShow = revRateShow;
    }

    public int getSaledSeatRate() {
        return saledSeatRate;
    }

    public void setSaledSeatRate(int saledSeatRate) {
        this.saledSeatRate = saledSeatRate;
    }

    public String getSaledSeatRateShow() {
        return saledSeatRateShow == null ? "" : saledSeatRateShow;
    }

    public void setSaledSeatRateShow(String saledSeatRateShow) {
        this.saledSeatRateShow = saledSeatRateShow;
    }

    public int getShowCntRate() {
        return showCntRate;
    }

    public void setShowCntRate(int showCntRate) {
        this.showCntRate = showCntRate;
    }

    public String getShowCntRateShow() {
        return showCntRateShow == null ? "" : showCntRateShow;
    }

    public void setShowCntRateShow(String showCntRateShow) {
        this.showCntRateShow = showCntRateShow;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the other String getters, this returns null when url was never set or was set to
     * null; getType behaves the same way.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * One row of a film's production or distribution company list; two flags decide whether the row
 * shows its section title and its line.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 影片的制作、发行公司一行。
 */
public class MoviePublishBean {
    /**
     * Getter isShowTitle() and setter setShowTitle(), so JavaBeans-style tools see the property as
     * "showTitle"; the same pattern holds for isShowLine.
     */
    private boolean isShowTitle;
    private String title;
    /**
     * companyId is a string, unlike the int ids in the other beans here.
     */
    private String companyId;
    private String name;
    private String location;
    private String note;
    private boolean isShowLine;

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}

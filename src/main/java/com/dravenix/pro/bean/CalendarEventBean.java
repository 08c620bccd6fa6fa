/*
 * Represents one calendar day's movie event: a date, a count, a type code and an import flag, with
 * today and holiday markers set separately. The four-argument constructor fills only the first
 * four, so today and holiday stay false until their setters run.
 */
package com.dravenix.pro.bean;

/**
 * 日历上某一天的影片事件。
 */
public class CalendarEventBean {
    private int date;
    private int cnt;
    private int type;
    private boolean isImportFilm;
    private boolean today;
    private boolean holiday;

    public CalendarEventBean() {
    }

    public CalendarEventBean(int date, int cnt, int type, boolean isImportFilm) {
        this.date = date;
        this.cnt = cnt;
        this.type = type;
        this.isImportFilm = isImportFilm;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The accessor isIsImportFilm pairs with setIsImportFilm, so bean introspection sees a
     * property called isImportFilm; renaming either one breaks that pairing.
     */
    public boolean isIsImportFilm() {
        return isImportFilm;
    }

    public void setIsImportFilm(boolean isImportFilm) {
        this.isImportFilm = isImportFilm;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }
}

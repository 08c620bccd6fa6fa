/*
 * Groups the selectable ranges for the box office calendar: a daily range, lists of weekly and
 * monthly entries, a yearly entry, textual start and end bounds, and a festival list. It only
 * stores what is set; nothing derives one range from another or checks that they agree. The class
 * and its nested FestivalListBean both implement Serializable.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 票房日历的可选范围（日、周、月、年）与节日。
 */
public class CalendarListBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape, and
     * adding or renaming fields can make earlier serialized instances fail to deserialize.
     */
    private Daily daily;
    private List<Weekly> weeklyList;
    private List<Monthly> monthlyList;
    private Yearly yearly;
    /** 可选日期的起止，yyyyMMdd 文本。 */
    private String startDateChange;
    /**
     * Kept as text, separate from the long dates in Daily; nothing keeps the two in step.
     */
    private String endDateChange;
    private List<FestivalListBean> festivalList;

    public Daily getDaily() {
        return daily;
    }

    public void setDaily(Daily daily) {
        this.daily = daily;
    }

    public List<Weekly> getWeeklyList() {
        return weeklyList;
    }

    public void setWeeklyList(List<Weekly> weeklyList) {
        this.weeklyList = weeklyList;
    }

    public List<Monthly> getMonthlyList() {
        return monthlyList;
    }

    public void setMonthlyList(List<Monthly> monthlyList) {
        this.monthlyList = monthlyList;
    }

    public Yearly getYearly() {
        return yearly;
    }

    public void setYearly(Yearly yearly) {
        this.yearly = yearly;
    }

    public String getStartDateChange() {
        return startDateChange;
    }

    public void setStartDateChange(String startDateChange) {
        this.startDateChange = startDateChange;
    }

    public String getEndDateChange() {
        return endDateChange;
    }

    public void setEndDateChange(String endDateChange) {
        this.endDateChange = endDateChange;
    }

    public List<FestivalListBean> getFestivalList() {
        return festivalList;
    }

    public void setFestivalList(List<FestivalListBean> festivalList) {
        this.festivalList = festivalList;
    }

    public static class FestivalListBean implements Serializable {
        /**
         * Festival dates here are Strings, while CalendarMoviesSummaryBean.FestivalListBean uses
         * an int, so the two same-named nested types are not interchangeable.
         */
        private String festivalDate;
        private String festivalName;

        public String getFestivalDate() {
            return festivalDate;
        }

        public void setFestivalDate(String festivalDate) {
            this.festivalDate = festivalDate;
        }

        public String getFestivalName() {
            return festivalName;
        }

        public void setFestivalName(String festivalName) {
            this.festivalName = festivalName;
        }
    }
}

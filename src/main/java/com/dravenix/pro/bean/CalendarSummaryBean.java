/*
 * Lists days, each with a date and the number of movies on it; it is a plain holder with no logic.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 日历汇总：每天上映影片数（测试页 ApiTest2）
 */
public class CalendarSummaryBean {

    private List<DayBean> days;

    public List<DayBean> getDays() {
        return days;
    }

    public void setDays(List<DayBean> days) {
        this.days = days;
    }

    public static class DayBean {
        private int date;
        /**
         * Defaults to 0, which cannot be told apart from an explicit zero count.
         */
        private int movieCount;

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(int movieCount) {
            this.movieCount = movieCount;
        }
    }
}

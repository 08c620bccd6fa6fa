/*
 * Holds a release calendar summary in three lists: per-day entries, per-month counts and festival
 * dates. Per-day entries carry the same four values that CalendarEventBean's four-argument
 * constructor takes, so one can be copied into the other, with today and holiday filled in by the
 * caller. Lists are null until set and are stored by reference.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 上映日历：每日、每月的影片数与节日。
 */
public class CalendarMoviesSummaryBean {
    private List<DataBean> data;
    private List<DataByMonthBean> dataByMonth;
    private List<FestivalListBean> festivalList;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataByMonthBean> getDataByMonth() {
        return dataByMonth;
    }

    public void setDataByMonth(List<DataByMonthBean> dataByMonth) {
        this.dataByMonth = dataByMonth;
    }

    public List<FestivalListBean> getFestivalList() {
        return festivalList;
    }

    public void setFestivalList(List<FestivalListBean> festivalList) {
        this.festivalList = festivalList;
    }

    public static class DataBean {
        private int date;
        private int cnt;
        /**
         * An int code whose values are not defined in this class; pass it through unchanged.
         */
        private int type;
        private boolean isImportFilm;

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

        public boolean isIsImportFilm() {
            return isImportFilm;
        }

        public void setIsImportFilm(boolean isImportFilm) {
            this.isImportFilm = isImportFilm;
        }
    }

    /**
     * A month-level entry with just date and cnt; this class does not fix what date encodes for a
     * month.
     */
    public static class DataByMonthBean {
        private int date;
        private int cnt;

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
    }

    public static class FestivalListBean {
        /**
         * An int here, unlike the String festivalDate in CalendarListBean.FestivalListBean, so
         * code that reads both must convert between them.
         */
        private int festivalDate;

        public int getFestivalDate() {
            return festivalDate;
        }

        public void setFestivalDate(int festivalDate) {
            this.festivalDate = festivalDate;
        }
    }
}

/*
 * Holds a list of weekend totals, one ItemBean per year and week, wrapped in a status code and a
 * DataBean. Unlike WeekendRankingBean, the DataBean carries no year or week of its own; each item
 * names its own year, week and dateShow text.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 周末票房汇总列表（测试页 ApiTest3）
 */
public class WeekendSummary {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the list; a response without it leaves getWeekend() null.
     */
    public static class DataBean {
        private List<ItemBean> weekend;

        public List<ItemBean> getWeekend() {
            return weekend;
        }

        public void setWeekend(List<ItemBean> weekend) {
            this.weekend = weekend;
        }
    }

    /**
     * revRmb is a long and revRmbShow a separate string; the class never derives one from the
     * other, so both must be set.
     */
    public static class ItemBean {
        private int year;
        private int week;
        private String dateShow;
        private long revRmb;
        private String revRmbShow;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public String getDateShow() {
            return dateShow;
        }

        public void setDateShow(String dateShow) {
            this.dateShow = dateShow;
        }

        public long getRevRmb() {
            return revRmb;
        }

        public void setRevRmb(long revRmb) {
            this.revRmb = revRmb;
        }

        public String getRevRmbShow() {
            return revRmbShow;
        }

        public void setRevRmbShow(String revRmbShow) {
            this.revRmbShow = revRmbShow;
        }
    }
}

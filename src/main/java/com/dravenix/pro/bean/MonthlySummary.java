/*
 * Models a monthly box-office trend: a display update time, a CoordinateBean with RMB and USD
 * entries, and one ItemsBean per month. The coordinate data and the month rows are independent;
 * nothing here checks the rows against them or keeps the rows ordered by year and month.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 月度票房走势。
 */
public class MonthlySummary {
    private String updateTimeShow;
    private CoordinateBean coordinate;
    private List<ItemsBean> items;

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(CoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class CoordinateBean {
        /**
         * Both fields share the type RmbCoordinateBean, so a change to that type affects the RMB
         * and USD entries alike.
         */
        private RmbCoordinateBean rmbCoordinate;
        private RmbCoordinateBean usdCoordinate;

        public RmbCoordinateBean getRmbCoordinate() {
            return rmbCoordinate;
        }

        public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
            this.rmbCoordinate = rmbCoordinate;
        }

        public RmbCoordinateBean getUsdCoordinate() {
            return usdCoordinate;
        }

        public void setUsdCoordinate(RmbCoordinateBean usdCoordinate) {
            this.usdCoordinate = usdCoordinate;
        }
    }

    public static class ItemsBean {
        /**
         * year and month are separate ints, 0 when unset; nothing here fixes whether month counts
         * from 0 or 1 or range-checks it.
         */
        private int year;
        private int month;
        /**
         * monthDateShow is a separate display string, not built from year and month, so the two
         * can disagree.
         */
        private String monthDateShow;
        private int movieCount;
        /**
         * sumRevRmb is long, so totals past the int limit of 2,147,483,647 fit; sumRevRmbShow is
         * its own string and is not recomputed when sumRevRmb changes.
         */
        private long sumRevRmb;
        private String sumRevRmbShow;
        /**
         * The change figure comes in three forms: sumRevChange as a double, sumRevChangeType as an
         * int code and sumRevChangeShow as text; each setter updates its own field alone, so the
         * three stay in step only if the caller sets all of them.
         */
        private double sumRevChange;
        private int sumRevChangeType;
        private String sumRevChangeShow;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getMonthDateShow() {
            return monthDateShow;
        }

        public void setMonthDateShow(String monthDateShow) {
            this.monthDateShow = monthDateShow;
        }

        public int getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(int movieCount) {
            this.movieCount = movieCount;
        }

        public long getSumRevRmb() {
            return sumRevRmb;
        }

        public void setSumRevRmb(long sumRevRmb) {
            this.sumRevRmb = sumRevRmb;
        }

        public String getSumRevRmbShow() {
            return sumRevRmbShow;
        }

        public void setSumRevRmbShow(String sumRevRmbShow) {
            this.sumRevRmbShow = sumRevRmbShow;
        }

        public double getSumRevChange() {
            return sumRevChange;
        }

        public void setSumRevChange(double sumRevChange) {
            this.sumRevChange = sumRevChange;
        }

        public int getSumRevChangeType() {
            return sumRevChangeType;
        }

        public void setSumRevChangeType(int sumRevChangeType) {
            this.sumRevChangeType = sumRevChangeType;
        }

        public String getSumRevChangeShow() {
            return sumRevChangeShow;
        }

        public void setSumRevChangeShow(String sumRevChangeShow) {
            this.sumRevChangeShow = sumRevChangeShow;
        }
    }
}

/*
 * Holds a weekly summary as three levels of plain data. The top-level record has an exchange rate,
 * a count, update times, week date bounds and a coordinate pair. Below it sits a list of per-week
 * items, and each item has its own list of ranked entries. No member computes, validates or
 * converts anything: each getter returns exactly what its setter last stored, and unset fields
 * keep Java defaults (0, 0.0 or null). RMB and USD figures sit side by side, and the raw and *Show
 * fields are stored separately, so nothing here keeps them consistent.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class WeeklySummary {

    /**
     * Stored as given and never applied here, so the RMB and USD fields are not derived from it;
     * each pair must be set by the caller.
     */
    private double exRate;
    /**
     * Not tied to items, so it can differ from items.size(); nothing updates it when the list
     * changes.
     */
    private int totalCount;
    private String updateTime;
    /**
     * Set separately from updateTime; changing one leaves the other as it was.
     */
    private String updateTimeShow;
    /**
     * The four week bounds are independent ints with no format or order check, so nothing enforces
     * start before end.
     */
    private int startWeekStartDate;
    private int startWeekEndDate;
    private int endWeekStartDate;
    private int endWeekEndDate;
    /**
     * Null until set; callers must check before reading its currency fields.
     */
    private CoordinateBean coordinate;
    /**
     * Null until set, and getItems hands back this same list instance, so edits made through it
     * change this summary.
     */
    private List<ItemsBean> items;

    public double getExRate() {
        return exRate;
    }

    public void setExRate(double exRate) {
        this.exRate = exRate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    public int getStartWeekStartDate() {
        return startWeekStartDate;
    }

    public void setStartWeekStartDate(int startWeekStartDate) {
        this.startWeekStartDate = startWeekStartDate;
    }

    public int getStartWeekEndDate() {
        return startWeekEndDate;
    }

    public void setStartWeekEndDate(int startWeekEndDate) {
        this.startWeekEndDate = startWeekEndDate;
    }

    public int getEndWeekStartDate() {
        return endWeekStartDate;
    }

    public void setEndWeekStartDate(int endWeekStartDate) {
        this.endWeekStartDate = endWeekStartDate;
    }

    public int getEndWeekEndDate() {
        return endWeekEndDate;
    }

    public void setEndWeekEndDate(int endWeekEndDate) {
        this.endWeekEndDate = endWeekEndDate;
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

    /**
     * Pairs two values of the same type, one per currency; both start as null and are set
     * independently.
     */
    public static class CoordinateBean {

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

    /**
     * One entry of the summary, holding week bounds, movie fields, revenue figures and a nested
     * list of ranked entries.
     */
    public static class ItemsBean {

        private int startDate;
        private int endDate;
        private String weekDateShow;
        private int year;
        private int week;
        private int movieCount;
        /**
         * RMB revenue is a long, but revUsd below is an int, which holds at most 2,147,483,647.
         */
        private long revRmb;
        private int revUsd;
        /**
         * The numeric share and its display string revOfTotalShow are set independently, so a
         * caller changing one must update the other.
         */
        private double revOfTotal;
        private String revOfTotalShow;
        /**
         * Cumulative totals follow the same pattern as the weekly ones: long for RMB, int for USD,
         * plus separate display strings.
         */
        private long sumRevRmb;
        private int sumRevUsd;
        private String sumRevRmbShow;
        private String sumRevUsdShow;
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        /**
         * An unchecked int with no constants defined here, so any value is accepted; its meaning
         * is set by whoever fills it.
         */
        private int sumRevChangeType;
        private double sumRevChange;
        private String sumRevChangeShow;
        /**
         * Null until set; getList returns this same instance, so changes made through it alter
         * this item.
         */
        private List<ListBean> list;

        public int getStartDate() {
            return startDate;
        }

        public void setStartDate(int startDate) {
            this.startDate = startDate;
        }

        public int getEndDate() {
            return endDate;
        }

        public void setEndDate(int endDate) {
            this.endDate = endDate;
        }

        public String getWeekDateShow() {
            return weekDateShow;
        }

        public void setWeekDateShow(String weekDateShow) {
            this.weekDateShow = weekDateShow;
        }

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

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getMovieTitle() {
            return movieTitle;
        }

        public void setMovieTitle(String movieTitle) {
            this.movieTitle = movieTitle;
        }

        public String getMovieTitleEn() {
            return movieTitleEn;
        }

        public void setMovieTitleEn(String movieTitleEn) {
            this.movieTitleEn = movieTitleEn;
        }

        public int getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(int movieCount) {
            this.movieCount = movieCount;
        }

        public long getRevRmb() {
            return revRmb;
        }

        public void setRevRmb(long revRmb) {
            this.revRmb = revRmb;
        }

        public int getRevUsd() {
            return revUsd;
        }

        public void setRevUsd(int revUsd) {
            this.revUsd = revUsd;
        }

        public double getRevOfTotal() {
            return revOfTotal;
        }

        public void setRevOfTotal(double revOfTotal) {
            this.revOfTotal = revOfTotal;
        }

        public String getRevOfTotalShow() {
            return revOfTotalShow;
        }

        public void setRevOfTotalShow(String revOfTotalShow) {
            this.revOfTotalShow = revOfTotalShow;
        }

        public long getSumRevRmb() {
            return sumRevRmb;
        }

        public void setSumRevRmb(long sumRevRmb) {
            this.sumRevRmb = sumRevRmb;
        }

        public int getSumRevUsd() {
            return sumRevUsd;
        }

        public void setSumRevUsd(int sumRevUsd) {
            this.sumRevUsd = sumRevUsd;
        }

        public String getSumRevRmbShow() {
            return sumRevRmbShow;
        }

        public void setSumRevRmbShow(String sumRevRmbShow) {
            this.sumRevRmbShow = sumRevRmbShow;
        }

        public String getSumRevUsdShow() {
            return sumRevUsdShow;
        }

        public void setSumRevUsdShow(String sumRevUsdShow) {
            this.sumRevUsdShow = sumRevUsdShow;
        }

        public int getSumRevChangeType() {
            return sumRevChangeType;
        }

        public void setSumRevChangeType(int sumRevChangeType) {
            this.sumRevChangeType = sumRevChangeType;
        }

        public double getSumRevChange() {
            return sumRevChange;
        }

        public void setSumRevChange(double sumRevChange) {
            this.sumRevChange = sumRevChange;
        }

        public String getSumRevChangeShow() {
            return sumRevChangeShow;
        }

        public void setSumRevChangeShow(String sumRevChangeShow) {
            this.sumRevChangeShow = sumRevChangeShow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A ranked entry within an item. Its order is stored as given, and nothing sorts the list
         * by it or rejects duplicate order values.
         */
        public static class ListBean {

            private int order;
            private int movieId;
            private String movieTitle;
            private String movieTitleEn;
            private long revRmb;
            /**
             * The accessors follow this spelling (getReveUsd/setReveUsd), so under JavaBeans
             * naming the property is reveUsd, unlike revUsd in ItemsBean; renaming the field or
             * accessors changes that property name.
             */
            private int reveUsd;

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public int getMovieId() {
                return movieId;
            }

            public void setMovieId(int movieId) {
                this.movieId = movieId;
            }

            public String getMovieTitle() {
                return movieTitle;
            }

            public void setMovieTitle(String movieTitle) {
                this.movieTitle = movieTitle;
            }

            public String getMovieTitleEn() {
                return movieTitleEn;
            }

            public void setMovieTitleEn(String movieTitleEn) {
                this.movieTitleEn = movieTitleEn;
            }

            public long getRevRmb() {
                return revRmb;
            }

            public void setRevRmb(long revRmb) {
                this.revRmb = revRmb;
            }

            public int getReveUsd() {
                return reveUsd;
            }

            public void setReveUsd(int reveUsd) {
                this.reveUsd = reveUsd;
            }
        }
    }
}

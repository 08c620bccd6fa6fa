/*
 * Holds a gross-chart payload as a tree of plain mutable objects: a type string, a CoordinateBean
 * with separate RMB and USD axis settings, and a list of per-movie GrossStatisticsBean entries
 * that each carry a list of GrossItemsBean points. No method here computes, checks or converts
 * anything. Every getter returns the stored field, and every setter overwrites it, so objects and
 * lists passed in are shared with the caller rather than copied. No order of calls is required,
 * and any field not yet set reads as null for objects and 0 for int and long values.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * The nested classes are static, so each can be created on its own without an instance of this
 * outer class.
 */
public class ShowDownGrossDailyBean {

    /**
     * Free text; the code neither restricts nor interprets its value.
     */
    private String grossType;
    /**
     * Stays null until setCoordinate is called, so code that reads rmbCoordinate or usdCoordinate
     * through it must handle a null here first.
     */
    private CoordinateBean coordinate;
    /**
     * Stays null until set, which is a different state from an empty list.
     */
    private List<GrossStatisticsBean> grossStatistics;

    public String getGrossType() {
        return grossType;
    }

    public void setGrossType(String grossType) {
        this.grossType = grossType;
    }

    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(CoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Returns the same list reference that was stored, so adding or removing items through the
     * result changes this bean's contents.
     */
    public List<GrossStatisticsBean> getGrossStatistics() {
        return grossStatistics;
    }

    /**
     * Stores the caller's list object as it is, so later changes the caller makes to that list
     * also show up here.
     */
    public void setGrossStatistics(List<GrossStatisticsBean> grossStatistics) {
        this.grossStatistics = grossStatistics;
    }

    /**
     * Groups the two currency axes. Both start null and are set separately, so one can be present
     * without the other.
     */
    public static class CoordinateBean {

        private RmbCoordinateBean rmbCoordinate;
        private UsdCoordinateBean usdCoordinate;

        public RmbCoordinateBean getRmbCoordinate() {
            return rmbCoordinate;
        }

        public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
            this.rmbCoordinate = rmbCoordinate;
        }

        public UsdCoordinateBean getUsdCoordinate() {
            return usdCoordinate;
        }

        public void setUsdCoordinate(UsdCoordinateBean usdCoordinate) {
            this.usdCoordinate = usdCoordinate;
        }

        /**
         * Has the same four fields as UsdCoordinateBean but is a separate type, so an instance of
         * one cannot be passed where the other is expected.
         */
        public static class RmbCoordinateBean {
            /**
             * The four values are stored separately. Nothing ties maxValue to unitValue or gap,
             * and zero or negative numbers are not rejected.
             */
            private long maxValue;
            private long unitValue;
            private String unitLabel;
            private long gap;

            public long getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(long maxValue) {
                this.maxValue = maxValue;
            }

            public long getUnitValue() {
                return unitValue;
            }

            public void setUnitValue(long unitValue) {
                this.unitValue = unitValue;
            }

            public String getUnitLabel() {
                return unitLabel;
            }

            public void setUnitLabel(String unitLabel) {
                this.unitLabel = unitLabel;
            }

            public long getGap() {
                return gap;
            }

            public void setGap(long gap) {
                this.gap = gap;
            }
        }

        public static class UsdCoordinateBean {
            private long maxValue;
            private long unitValue;
            private String unitLabel;
            private long gap;

            public long getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(long maxValue) {
                this.maxValue = maxValue;
            }

            public long getUnitValue() {
                return unitValue;
            }

            public void setUnitValue(long unitValue) {
                this.unitValue = unitValue;
            }

            public String getUnitLabel() {
                return unitLabel;
            }

            public void setUnitLabel(String unitLabel) {
                this.unitLabel = unitLabel;
            }

            public long getGap() {
                return gap;
            }

            public void setGap(long gap) {
                this.gap = gap;
            }
        }
    }

    /**
     * One movie's series: its id and titles, plus the points held in grossItems.
     */
    public static class GrossStatisticsBean {

        private int movieId;
        private String titleCn;
        private String titleEn;
        /**
         * Stored as given; the code never compares it with the size of grossItems.
         */
        private int days;
        /**
         * Points keep the order of the list that was passed in; the order field on each point is
         * not used to sort them.
         */
        private List<GrossItemsBean> grossItems;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public List<GrossItemsBean> getGrossItems() {
            return grossItems;
        }

        public void setGrossItems(List<GrossItemsBean> grossItems) {
            this.grossItems = grossItems;
        }

        /**
         * One chart point. Amounts appear both as long numbers and as several String fields, and
         * the class does not derive either form from the other.
         */
        public static class GrossItemsBean {

            /**
             * Kept as set; nothing checks that it is unique or that it matches the item's position
             * in the list.
             */
            private int order;
            private String abscissaCnShow;
            private String abscissaEnShow;
            /**
             * Kept apart from grossRmb; setting one does not update the other, so a point can hold
             * a grossRmb of 1000 while grossValueRmb is still null.
             */
            private String grossValueRmb;
            private String grossValueUsd;
            private String grossUnitRmb;
            private String grossUnitUsd;
            /**
             * Reads 0 when never set, which cannot be told apart from an explicit amount of zero.
             */
            private long grossRmb;
            private long grossUsd;
            private String grossRmbShow;
            private String grossUsdShow;
            /**
             * The year, week and date fields are plain ints with no range checks, and unset ones
             * read as 0.
             */
            private int year;
            private int week;
            private int startDate;
            private int endDate;
            /**
             * An int with no constants defined for it in this class, so any value is accepted.
             */
            private int dataFlag;

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getAbscissaCnShow() {
                return abscissaCnShow;
            }

            public void setAbscissaCnShow(String abscissaCnShow) {
                this.abscissaCnShow = abscissaCnShow;
            }

            public String getAbscissaEnShow() {
                return abscissaEnShow;
            }

            public void setAbscissaEnShow(String abscissaEnShow) {
                this.abscissaEnShow = abscissaEnShow;
            }

            public String getGrossValueRmb() {
                return grossValueRmb;
            }

            public void setGrossValueRmb(String grossValueRmb) {
                this.grossValueRmb = grossValueRmb;
            }

            public String getGrossValueUsd() {
                return grossValueUsd;
            }

            public void setGrossValueUsd(String grossValueUsd) {
                this.grossValueUsd = grossValueUsd;
            }

            public String getGrossUnitRmb() {
                return grossUnitRmb;
            }

            public void setGrossUnitRmb(String grossUnitRmb) {
                this.grossUnitRmb = grossUnitRmb;
            }

            public String getGrossUnitUsd() {
                return grossUnitUsd;
            }

            public void setGrossUnitUsd(String grossUnitUsd) {
                this.grossUnitUsd = grossUnitUsd;
            }

            public long getGrossRmb() {
                return grossRmb;
            }

            public void setGrossRmb(long grossRmb) {
                this.grossRmb = grossRmb;
            }

            public long getGrossUsd() {
                return grossUsd;
            }

            public void setGrossUsd(long grossUsd) {
                this.grossUsd = grossUsd;
            }

            public String getGrossRmbShow() {
                return grossRmbShow;
            }

            public void setGrossRmbShow(String grossRmbShow) {
                this.grossRmbShow = grossRmbShow;
            }

            public String getGrossUsdShow() {
                return grossUsdShow;
            }

            public void setGrossUsdShow(String grossUsdShow) {
                this.grossUsdShow = grossUsdShow;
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

            public int getDataFlag() {
                return dataFlag;
            }

            public void setDataFlag(int dataFlag) {
                this.dataFlag = dataFlag;
            }
        }
    }
}

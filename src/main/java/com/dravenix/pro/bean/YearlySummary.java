/*
 * Holds yearly summary data: an exchange rate, a count, update times, a CoordinateBean with two
 * sub-objects, and a list of per-year rows. As in the ranking bean, every method only stores or
 * returns a field with no checks or copying, and unset fields stay at zero or null. Unlike
 * YearlyRankingBean, it declares no superclass.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class YearlySummary {

    private double exRate;
    /**
     * totalCount is an int here while YearlyRankingBean uses a long, so copying a count above
     * 2,147,483,647 into it requires a cast and wraps to a negative value.
     */
    private int totalCount;
    private String updateTime;
    private String updateTimeShow;
    /**
     * coordinate stays null until setCoordinate runs, so calling
     * getCoordinate().getRmbCoordinate() on a fresh summary throws NullPointerException.
     */
    private CoordinateBean coordinate;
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
     * Both fields use the type RmbCoordinateBean, so the usd entry has the same shape as the rmb
     * one; only the field used tells them apart.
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
     * This row type is distinct from YearlyRankingBean.ItemsBean despite the shared simple name,
     * so code using both must qualify at least one with its outer class.
     */
    public static class ItemsBean {

        /**
         * year is a String, so ordering rows by it compares text: "9" sorts after "10", and it
         * cannot be compared directly with the int year on the ranking bean.
         */
        private String year;
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        /**
         * movieCount is a long here as on the ranking bean, so values can move between the two
         * without a cast.
         */
        private long movieCount;
        private long revRmb;
        private long revUsd;
        private long sumRevRmb;
        private String sumRevRmbShow;
        private long sumRevUsd;
        private String sumRevUsdShow;
        /**
         * Domestic and foreign figures are stored beside revRmb and the sums with no check that
         * they add up; each setter changes only its own field.
         */
        private long domesticRevRmb;
        private long domesticRevUsd;
        private long foreignRevRmb;
        private long foreignRevUsd;
        private long showtimeCount;
        /**
         * sumRevChange, its type code and its text are three independent fields, so a caller
         * updating the change must set all three to keep them in agreement.
         */
        private double sumRevChange;
        private int sumRevChangeType;
        private String sumRevChangeShow;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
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

        public long getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(long movieCount) {
            this.movieCount = movieCount;
        }

        public long getRevRmb() {
            return revRmb;
        }

        public void setRevRmb(long revRmb) {
            this.revRmb = revRmb;
        }

        public long getRevUsd() {
            return revUsd;
        }

        public void setRevUsd(long revUsd) {
            this.revUsd = revUsd;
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

        public long getSumRevUsd() {
            return sumRevUsd;
        }

        public void setSumRevUsd(long sumRevUsd) {
            this.sumRevUsd = sumRevUsd;
        }

        public String getSumRevUsdShow() {
            return sumRevUsdShow;
        }

        public void setSumRevUsdShow(String sumRevUsdShow) {
            this.sumRevUsdShow = sumRevUsdShow;
        }

        public long getDomesticRevRmb() {
            return domesticRevRmb;
        }

        public void setDomesticRevRmb(long domesticRevRmb) {
            this.domesticRevRmb = domesticRevRmb;
        }

        public long getDomesticRevUsd() {
            return domesticRevUsd;
        }

        public void setDomesticRevUsd(long domesticRevUsd) {
            this.domesticRevUsd = domesticRevUsd;
        }

        public long getForeignRevRmb() {
            return foreignRevRmb;
        }

        public void setForeignRevRmb(long foreignRevRmb) {
            this.foreignRevRmb = foreignRevRmb;
        }

        public long getForeignRevUsd() {
            return foreignRevUsd;
        }

        public void setForeignRevUsd(long foreignRevUsd) {
            this.foreignRevUsd = foreignRevUsd;
        }

        public long getShowtimeCount() {
            return showtimeCount;
        }

        public void setShowtimeCount(long showtimeCount) {
            this.showtimeCount = showtimeCount;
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
    }
}

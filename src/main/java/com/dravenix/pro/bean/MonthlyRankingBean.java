/*
 * Holds a set of totals and two lists of per-row records as plain mutable state. Every value is
 * set and read through a matching setter and getter, and no method derives one field from another.
 * Most figures come in pairs, a raw number and a String ending in Show, and a pair is only
 * consistent if whatever fills the bean sets both halves. The nested ItemsBean type serves both
 * the items and followItems lists, so the two lists share one row shape. Nothing here checks
 * ranges or nulls or needs calls in any order, and a new instance reads 0, 0.0 or null until its
 * setters run.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Extends BaseResponse, so whatever that parent declares travels with these fields; every getter
 * in this class returns only one of its own fields and never consults the parent.
 */
public class MonthlyRankingBean extends BaseResponse {

    /**
     * month and year are separate ints with no range check, so a month of 0 or 13 is stored and
     * returned exactly as given, and a caller that needs a real calendar month must validate both
     * itself.
     */
    private int month;
    /**
     * movieCount and movieCountShow are independent fields, and setting one leaves the other
     * untouched. Calling only setMovieCount(12) leaves movieCountShow holding its earlier value,
     * or null on a new bean.
     */
    private long movieCount;
    private String movieCountShow;
    /**
     * sumRevRmb and sumRevUsd are both stored as longs. No code here multiplies or divides either
     * one by exRate to produce the other, so the three agree only if the caller set them to agree.
     */
    private long sumRevRmb;
    private long sumRevUsd;
    private String sumRevRmbShow;
    private String sumRevUsdShow;
    /**
     * exRate is kept as a double and returned exactly as stored; no getter applies it to any other
     * field.
     */
    private double exRate;
    private long sumShowCnt;
    private String sumShowCntShow;
    /**
     * The average prices are doubles while the sums are longs, and no getter recomputes
     * avgPriceRmb from sumRevRmb and sumShowCnt, so the stored average is whatever value was last
     * set.
     */
    private double avgPriceRmb;
    private double avgPriceUsd;
    private String avgPriceRmbShow;
    private String avgPriceUsdShow;
    /**
     * updateTime is a String with no parsing or formatting in this class, so any format, including
     * null, comes back from getUpdateTime unchanged.
     */
    private String updateTime;
    private int year;
    /**
     * items and followItems are null until their setters run. Each getter returns the very list
     * object its setter received, so later changes made through either reference are visible
     * through the other.
     */
    private List<ItemsBean> items;
    /**
     * sumRevRmbShow1704Unit pairs with sumRevRmbShow1704, declared further down. The two are set
     * separately, and neither setter touches the other.
     */
    private String sumRevRmbShow1704Unit;
    private String updateTimeShow;
    private List<ItemsBean> followItems;
    /**
     * sumSaledSeat is a long with its own String twin; like the other totals, a new instance reads
     * 0 and null until both are set.
     */
    private long sumSaledSeat;
    private String sumSaledSeatShow;

    /**
     * The field this getter reads is declared below it. Java resolves fields across the whole
     * class body, so where a field sits has no effect on behaviour.
     */
    public String getUpdateTimeShow1704() {
        return updateTimeShow1704;
    }

    public void setUpdateTimeShow1704(String updateTimeShow1704) {
        this.updateTimeShow1704 = updateTimeShow1704;
    }

    /**
     * Declared between methods rather than with the other fields; moving it to the top would
     * change nothing at runtime.
     */
    private String updateTimeShow1704;

    public long getSumSaledSeat() {
        return sumSaledSeat;
    }

    public void setSumSaledSeat(long sumSaledSeat) {
        this.sumSaledSeat = sumSaledSeat;
    }

    public String getSumSaledSeatShow() {
        return sumSaledSeatShow;
    }

    public void setSumSaledSeatShow(String sumSaledSeatShow) {
        this.sumSaledSeatShow = sumSaledSeatShow;
    }

    public String getSumRevRmbShow1704() {
        return sumRevRmbShow1704;
    }

    public void setSumRevRmbShow1704(String sumRevRmbShow1704) {
        this.sumRevRmbShow1704 = sumRevRmbShow1704;
    }

    /**
     * sumRevRmbShow1704 is a further String next to sumRevRmbShow, and nothing links the two, so
     * each must be set on its own.
     */
    private String sumRevRmbShow1704;

    public String getSumRevRmbShow1704Unit() {
        return sumRevRmbShow1704Unit;
    }

    public void setSumRevRmbShow1704Unit(String sumRevRmbShow1704Unit) {
        this.sumRevRmbShow1704Unit = sumRevRmbShow1704Unit;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    /**
     * Returns the stored list itself, or null if setFollowItems was never called, so code that
     * iterates it needs a null check first.
     */
    public List<ItemsBean> getFollowItems() {
        return followItems;
    }

    public void setFollowItems(List<ItemsBean> followItems) {
        this.followItems = followItems;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * totalCount sits between methods and, unlike most counts in this class, has no Show twin; it
     * defaults to 0.
     */
    private long totalCount;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getExRate() {
        return exRate;
    }

    public void setExRate(double exRate) {
        this.exRate = exRate;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(long movieCount) {
        this.movieCount = movieCount;
    }

    public String getMovieCountShow() {
        return movieCountShow;
    }

    public void setMovieCountShow(String movieCountShow) {
        this.movieCountShow = movieCountShow;
    }

    public long getSumRevRmb() {
        return sumRevRmb;
    }

    public void setSumRevRmb(long sumRevRmb) {
        this.sumRevRmb = sumRevRmb;
    }

    public long getSumRevUsd() {
        return sumRevUsd;
    }

    public void setSumRevUsd(long sumRevUsd) {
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

    public long getSumShowCnt() {
        return sumShowCnt;
    }

    public void setSumShowCnt(long sumShowCnt) {
        this.sumShowCnt = sumShowCnt;
    }

    public String getSumShowCntShow() {
        return sumShowCntShow;
    }

    public void setSumShowCntShow(String sumShowCntShow) {
        this.sumShowCntShow = sumShowCntShow;
    }

    public double getAvgPriceRmb() {
        return avgPriceRmb;
    }

    public void setAvgPriceRmb(double avgPriceRmb) {
        this.avgPriceRmb = avgPriceRmb;
    }

    public double getAvgPriceUsd() {
        return avgPriceUsd;
    }

    public void setAvgPriceUsd(double avgPriceUsd) {
        this.avgPriceUsd = avgPriceUsd;
    }

    public String getAvgPriceRmbShow() {
        return avgPriceRmbShow;
    }

    public void setAvgPriceRmbShow(String avgPriceRmbShow) {
        this.avgPriceRmbShow = avgPriceRmbShow;
    }

    public String getAvgPriceUsdShow() {
        return avgPriceUsdShow;
    }

    public void setAvgPriceUsdShow(String avgPriceUsdShow) {
        this.avgPriceUsdShow = avgPriceUsdShow;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the reference as given, without a copy, so a later add or clear on the caller's list
     * shows up through getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Being a static nested class, a row can be built without an outer MonthlyRankingBean. Each
     * row keeps its own raw and Show fields, including its own sumRevRmb and sumRevUsd, separate
     * from the outer fields with the same names.
     */
    public static class ItemsBean {

        /**
         * order is a plain int set from outside. No code here sorts items or followItems by it, so
         * a row's position in a list and its order value can differ.
         */
        private int order;
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        private String movieImage;
        /**
         * date is an int and dateShow a String, and this class has no conversion between them.
         */
        private int date;
        private String dateShow;
        private long revRmb;
        private long revUsd;
        private String revRmbShow;
        private String revUsdShow;
        private double revRate;
        /**
         * revChangeType is an int with no named values defined here. It is stored apart from the
         * double revChange and the String revChangeShow, and readers must interpret all three
         * themselves.
         */
        private int revChangeType;
        private double revChange;
        private String revChangeShow;
        /**
         * showCnt is an int in each row, while the outer sumShowCnt is a long. Adding row counts
         * in int arithmetic wraps past 2,147,483,647 before the long total would.
         */
        private int showCnt;
        private String showCntShow;
        private double showCntRate;
        /**
         * These per-row sums are independent of the outer bean's sumRevRmb and sumRevUsd, which
         * are not summed from the rows anywhere in this class.
         */
        private long sumRevRmb;
        private String sumRevRmbShow;
        private long sumRevUsd;
        private String sumRevUsdShow;
        /**
         * saledSeatRate is numeric, but saledSeatShow, saledSeatShowUnit and saledSeatRateShow are
         * three separate Strings. The last of them is declared at the end of the class.
         */
        private double saledSeatRate;
        private String saledSeatShow;
        private String saledSeatShowUnit;

        /**
         * Reads a field declared further down; as with the outer class, field order inside the
         * body does not affect access.
         */
        public String getRevRmbShow1704() {
            return revRmbShow1704;
        }

        public void setRevRmbShow1704(String revRmbShow1704) {
            this.revRmbShow1704 = revRmbShow1704;
        }

        public String getRevRmbShow1704Unit() {
            return revRmbShow1704Unit;
        }

        public void setRevRmbShow1704Unit(String revRmbShow1704Unit) {
            this.revRmbShow1704Unit = revRmbShow1704Unit;
        }

        private String revRmbShow1704;

        private String revRmbShow1704Unit;
        /**
         * perShowSaledSeat is a String rather than a number, unlike most raw fields, so any
         * arithmetic on it needs parsing first.
         */
        private String perShowSaledSeat;
        private String perShowSaledSeatShow;
        /**
         * totalSeatRate is a float while the other rates are doubles, so assigning a double to it
         * needs an explicit cast and keeps only float precision, about seven significant digits.
         */
        private float totalSeatRate;
        private String totalSeatRateShow;
        /**
         * priceRmb is a long, so a row price carries no fractional part, whereas the outer
         * avgPriceRmb is a double that can.
         */
        private long priceRmb;
        private String priceRmbShow;
        private String revRateShow;
        /**
         * days is a long with a String twin daysShow; setting one does not update the other.
         */
        private long days;
        private String daysShow;

        public String getSaledSeatShow() {
            return saledSeatShow;
        }

        public void setSaledSeatShow(String saledSeatShow) {
            this.saledSeatShow = saledSeatShow;
        }

        public String getSaledSeatShowUnit() {
            return saledSeatShowUnit;
        }

        public void setSaledSeatShowUnit(String saledSeatShowUnit) {
            this.saledSeatShowUnit = saledSeatShowUnit;
        }

        public String getPerShowSaledSeat() {
            return perShowSaledSeat;
        }

        public void setPerShowSaledSeat(String perShowSaledSeat) {
            this.perShowSaledSeat = perShowSaledSeat;
        }

        public String getPerShowSaledSeatShow() {
            return perShowSaledSeatShow;
        }

        public void setPerShowSaledSeatShow(String perShowSaledSeatShow) {
            this.perShowSaledSeatShow = perShowSaledSeatShow;
        }

        public float getTotalSeatRate() {
            return totalSeatRate;
        }

        public void setTotalSeatRate(float totalSeatRate) {
            this.totalSeatRate = totalSeatRate;
        }

        public String getTotalSeatRateShow() {
            return totalSeatRateShow;
        }

        public void setTotalSeatRateShow(String totalSeatRateShow) {
            this.totalSeatRateShow = totalSeatRateShow;
        }

        public long getPriceRmb() {
            return priceRmb;
        }

        public void setPriceRmb(long priceRmb) {
            this.priceRmb = priceRmb;
        }

        public String getPriceRmbShow() {
            return priceRmbShow;
        }

        public void setPriceRmbShow(String priceRmbShow) {
            this.priceRmbShow = priceRmbShow;
        }

        public String getRevRateShow() {
            return revRateShow;
        }

        public void setRevRateShow(String revRateShow) {
            this.revRateShow = revRateShow;
        }

        public long getDays() {
            return days;
        }

        public void setDays(long days) {
            this.days = days;
        }

        public String getDaysShow() {
            return daysShow;
        }

        public void setDaysShow(String daysShow) {
            this.daysShow = daysShow;
        }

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

        public String getMovieImage() {
            return movieImage;
        }

        public void setMovieImage(String movieImage) {
            this.movieImage = movieImage;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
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

        public long getRevUsd() {
            return revUsd;
        }

        public void setRevUsd(long revUsd) {
            this.revUsd = revUsd;
        }

        public String getRevRmbShow() {
            return revRmbShow;
        }

        public void setRevRmbShow(String revRmbShow) {
            this.revRmbShow = revRmbShow;
        }

        public String getRevUsdShow() {
            return revUsdShow;
        }

        public void setRevUsdShow(String revUsdShow) {
            this.revUsdShow = revUsdShow;
        }

        public double getRevRate() {
            return revRate;
        }

        public void setRevRate(double revRate) {
            this.revRate = revRate;
        }

        public int getRevChangeType() {
            return revChangeType;
        }

        public void setRevChangeType(int revChangeType) {
            this.revChangeType = revChangeType;
        }

        public double getRevChange() {
            return revChange;
        }

        public void setRevChange(double revChange) {
            this.revChange = revChange;
        }

        public String getRevChangeShow() {
            return revChangeShow;
        }

        public void setRevChangeShow(String revChangeShow) {
            this.revChangeShow = revChangeShow;
        }

        public int getShowCnt() {
            return showCnt;
        }

        public void setShowCnt(int showCnt) {
            this.showCnt = showCnt;
        }

        public String getShowCntShow() {
            return showCntShow;
        }

        public void setShowCntShow(String showCntShow) {
            this.showCntShow = showCntShow;
        }

        public double getShowCntRate() {
            return showCntRate;
        }

        public void setShowCntRate(double showCntRate) {
            this.showCntRate = showCntRate;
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

        public double getSaledSeatRate() {
            return saledSeatRate;
        }

        public void setSaledSeatRate(double saledSeatRate) {
            this.saledSeatRate = saledSeatRate;
        }

        public String getSaledSeatRateShow() {
            return saledSeatRateShow;
        }

        public void setSaledSeatRateShow(String saledSeatRateShow) {
            this.saledSeatRateShow = saledSeatRateShow;
        }

        /**
         * Declared last but used by the two accessors just above it; reads null until
         * setSaledSeatRateShow runs.
         */
        private String saledSeatRateShow;
    }
}

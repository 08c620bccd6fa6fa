/*
 * Holds a yearly ranking as plain data: year-wide totals on the outer object, plus two lists of
 * per-entry rows of the nested ItemsBean type. Every method is a bare getter or setter that stores
 * or returns its field with no checking, conversion or copying, so the code that fills the bean
 * decides what the values mean and keeps them consistent. Most numbers come in pairs, a raw long
 * or double and a String with the Show suffix; nothing here derives one from the other, so setting
 * one leaves its partner unchanged. The class extends BaseResponse, so it also carries whatever
 * that supertype declares.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Fields start at Java defaults, zero for numbers and null for Strings and lists, until a setter
 * runs; no constructor is declared, so only the implicit no-argument one exists.
 */
public class YearlyRankingBean extends BaseResponse {

    /**
     * year is an int here, while YearlySummary.ItemsBean keeps its year as a String, so moving a
     * value between the two needs an explicit conversion.
     */
    private int year;
    /**
     * Totals use long so sums past the int limit of 2,147,483,647 keep their value; for instance
     * 3,000,000,000 fits here but would wrap to a negative number in an int.
     */
    private long totalCount;
    private long movieCount;
    /**
     * Each Show String is stored independently of its numeric partner; after setMovieCount(5),
     * movieCountShow still holds its old text until its own setter is called.
     */
    private String movieCountShow;
    private long sumRevRmb;
    private long sumRevUsd;
    private String sumRevRmbShow;
    /**
     * The 1704 pair splits one display value into a text part and a separate Unit part; both are
     * plain Strings, and either may be null while the other is set.
     */
    private String sumRevRmbShow1704;
    private String sumRevRmbShow1704Unit;
    private String sumRevUsdShow;
    private long sumSaledSeat;
    private String sumSaledSeatShow;
    private long sumShowCnt;
    private String sumShowCntShow;
    /**
     * Averages are doubles, so values such as 35.5 keep their fraction, while the revenue sums
     * above are whole longs.
     */
    private double avgPriceRmb;
    private double avgPriceUsd;
    private String avgPriceRmbShow;
    private String avgPriceUsdShow;
    private String updateTime;
    /**
     * exRate defaults to 0.0, and nothing in this class multiplies by it, so sumRevUsd and
     * sumRevRmb are each taken as given rather than converted from one another.
     */
    private double exRate;

    private String updateTimeShow;
    /**
     * followItems and items share the row type but are separate lists; the setters store the
     * reference passed in, so later changes the caller makes to that list show through the
     * getters, and both getters return null until set.
     */
    private List<ItemsBean> followItems;
    private List<ItemsBean> items;

    /**
     * The accessor sits above the field it reads; Java resolves fields regardless of declaration
     * order, so it behaves like the other accessors.
     */
    public String getUpdateTimeShow1704() {
        return updateTimeShow1704;
    }

    public void setUpdateTimeShow1704(String updateTimeShow1704) {
        this.updateTimeShow1704 = updateTimeShow1704;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One ranked row; as a static nested class it can be created without an outer
     * YearlyRankingBean and holds no link back to one.
     */
    public static class ItemsBean {
        /**
         * order is kept as given; nothing here checks that it matches the row's position in the
         * list or that values are unique.
         */
        private int order;
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        private String movieImage;
        /**
         * date is an int while dateShow is its text form; as with the other pairs, the two are set
         * separately.
         */
        private int date;
        private String dateShow;
        private long revRmb;
        private long revUsd;
        private String revRmbShow;
        private String revUsdShow;
        /**
         * showCnt is an int although the outer sumShowCnt is a long; a caller holding a long count
         * must cast to call setShowCnt, and casting 3,000,000,000 gives -1,294,967,296.
         */
        private int showCnt;
        private String showCntShow;
        /**
         * Rates use double, except totalSeatRate, which is a float and so keeps about seven
         * significant digits; 0.123456789 stored there reads back as roughly 0.12345679.
         */
        private double saledSeatRate;
        private String saledSeatRateShow;
        private double revRate;
        private long days;
        private String daysShow;
        /**
         * priceRmb is a whole long, unlike the double average prices on the outer class, so a
         * price such as 35.5 can only be stored here after conversion to a whole number.
         */
        private long priceRmb;
        private String priceRmbShow;
        private String saledSeatShowUnit;
        private String saledSeatShow;
        /**
         * perShowSaledSeat is held as a String, not a number, so any arithmetic on it needs the
         * caller to parse it first.
         */
        private String perShowSaledSeat;
        private String perShowSaledSeatShow;
        private float totalSeatRate;
        private String totalSeatRateShow;
        private String revRmbShow1704;
        private String revRmbShow1704Unit;
        /**
         * revChangeType is an int stored as given; this class defines no constants for it and does
         * not check it against revChange or revChangeShow.
         */
        private int revChangeType;
        private String revChangeShow;
        private double revChange;
        /**
         * Each row carries its own sumRevRmb and sumRevUsd, separate from the outer totals of the
         * same name; setting one does not touch the other.
         */
        private long sumRevRmb;
        private String sumRevRmbShow;
        private long sumRevUsd;
        private String sumRevUsdShow;
        private double showCntRate;
        /**
         * revRateShow is the only field in the class with an initializer, so getRevRateShow
         * returns an empty string rather than null on a new row; setRevRateShow(null) still stores
         * null.
         */
        private String revRateShow = "";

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

        public String getRevRateShow() {
            return revRateShow;
        }

        public void setRevRateShow(String revRateShow) {
            this.revRateShow = revRateShow;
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
    }
}

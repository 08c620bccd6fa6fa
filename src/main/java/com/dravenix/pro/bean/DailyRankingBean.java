/*
 * Holds one day's ranking response: top-level totals, plus two lists of per-movie ItemsBean rows
 * named items and followItems. Every method only reads or writes a single field, so nothing is
 * computed, validated or kept in sync here. Most numeric values sit beside a String field with the
 * same stem ending in Show, and whoever fills the bean must set both. Unset reference fields stay
 * null and unset numbers stay 0, so readers should check them before use.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Adds these fields on top of BaseResponse; none of the methods here call into the superclass, so
 * its members are inherited as they are.
 */
public class DailyRankingBean extends BaseResponse {
    private String updateTime;
    /**
     * dt is a plain int with no range check, and dtShow, dtEnShow and dayOfWeek are set
     * separately, so nothing ties them to the value in dt.
     */
    private int dt;
    private String dtShow;
    private String dtEnShow;
    private int dayOfWeek;
    /**
     * exRate is only stored; the Rmb and Usd amounts below are independent fields, so changing
     * exRate leaves sumRevUsd and avgPriceUsd exactly as they were.
     */
    private double exRate;
    /**
     * The class never compares totalCount or movieCount with the size of items or followItems, so
     * these counts and the list lengths can differ.
     */
    private long totalCount;
    private long movieCount;
    private String movieCountShow;
    /**
     * saledSeat and sumSaledSeat are two separate longs with separate accessors; setting one
     * leaves the other untouched.
     */
    private long saledSeat;
    /**
     * Held as long, so totals past 2,147,483,647 fit without overflow; the per-movie
     * ItemsBean.sumRevRmb uses the same type.
     */
    private long sumRevRmb;
    private long sumRevUsd;
    private String sumRevRmbShow;
    private String sumRevUsdShow;
    private long sumShowCnt;
    private String sumShowCntShow;
    private long sumSaledSeat;
    private String sumSaledSeatShow;
    /**
     * The averages are doubles while the totals are longs; the class does no division, so an
     * average is whatever was stored, even when sumSaledSeat is 0.
     */
    private double avgPriceRmb;
    private double avgPriceUsd;
    private String avgPriceRmbShow;
    private String avgPriceUsdShow;
    /**
     * updateTime and updateTimeShow are independent strings; setting one does not refresh the
     * other.
     */
    private String updateTimeShow;
    /**
     * sumRevRmbShow1704 and its Unit partner are two separate strings, and nothing here combines
     * them.
     */
    private String sumRevRmbShow1704;
    private String sumRevRmbShow1704Unit;

    public String getUpdateTimeShow1704() {
        return updateTimeShow1704;
    }

    public void setUpdateTimeShow1704(String updateTimeShow1704) {
        this.updateTimeShow1704 = updateTimeShow1704;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of where they appear in the
     * class, so moving this line changes nothing.
     */
    private String updateTimeShow1704;

    public long getSaledSeat() {
        return saledSeat;
    }

    public void setSaledSeat(long saledSeat) {
        this.saledSeat = saledSeat;
    }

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

    /**
     * Both lists are stored by reference: setItems keeps the caller's list, and getItems returns
     * that same object, so edits made through either side show up in the bean.
     */
    private List<ItemsBean> items;

    /**
     * A second list of the same row type, independent of items; nothing here checks whether the
     * same movie appears in both.
     */
    private List<ItemsBean> followItems;

    public List<ItemsBean> getFollowItems() {
        return followItems;
    }

    public void setFollowItems(List<ItemsBean> followItems) {
        this.followItems = followItems;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public String getDtShow() {
        return dtShow;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    public void setDtShow(String dtShow) {
        this.dtShow = dtShow;
    }

    public String getDtEnShow() {
        return dtEnShow;
    }

    public void setDtEnShow(String dtEnShow) {
        this.dtEnShow = dtEnShow;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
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
     * Accepts null, after which getItems returns null rather than an empty list.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One movie's row within items or followItems. It is static, so it can be created without a
     * DailyRankingBean instance, and like the outer class every method reads or writes exactly one
     * field.
     */
    public static class ItemsBean {
        /**
         * revRate and revChange are doubles with their own Show strings. revChangeType is an int
         * whose allowed values are not checked, so any int is accepted.
         */
        private double revRate;
        private int revChangeType;
        private double revChange;
        private String revChangeShow;
        private String revRateShow;
        /**
         * order is stored as given, and the class never sorts items by it, so a row's list
         * position and its order value can disagree.
         */
        private int movieId;
        private int order;
        private String movieTitle;
        private String movieTitleEn;
        private String movieImage;
        /**
         * days and daysShow are set separately; the String is not built from the int.
         */
        private int days;
        private String daysShow;
        /**
         * showCnt is a long count and showCntRate a double, and neither is derived from the other.
         */
        private long showCnt;
        private String showCntShow;
        private double showCntRate;
        private String showCntRateShow;
        private long revRmb;
        private long revUsd;
        private String revRmbShow;
        private String revUsdShow;
        private long sumRevRmb;
        private long sumRevUsd;
        private String sumRevRmbShow;
        private String sumRevUsdShow;
        private double saledSeatRate;
        private String saledSeatRateShow;
        /**
         * colorDays is an int set independently of days; nothing keeps the two equal.
         */
        private int colorDays;
        private double totalSeatRate;
        private String totalSeatRateShow;
        private String revRmbShow1704;
        private String revRmbShow1704Unit;
        private String saledSeatShow;
        private String saledSeatShowUnit;
        /**
         * priceRmb is a long, while the outer avgPriceRmb is a double, so any fractional part must
         * be dropped or rounded before it goes into setPriceRmb.
         */
        private long priceRmb;
        private String priceRmbShow;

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

        /**
         * Declared among the methods; since no field here has an initializer, every field starts
         * at its default of 0 or null whatever its position.
         */
        private long perShowSaledSeat;
        private String perShowSaledSeatShow;

        public long getPerShowSaledSeat() {
            return perShowSaledSeat;
        }

        public void setPerShowSaledSeat(long perShowSaledSeat) {
            this.perShowSaledSeat = perShowSaledSeat;
        }

        public String getPerShowSaledSeatShow() {
            return perShowSaledSeatShow;
        }

        public void setPerShowSaledSeatShow(String perShowSaledSeatShow) {
            this.perShowSaledSeatShow = perShowSaledSeatShow;
        }

        public double getTotalSeatRate() {
            return totalSeatRate;
        }

        public void setTotalSeatRate(double totalSeatRate) {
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

        public double getSaledSeatRate() {
            return saledSeatRate;
        }

        public String getShowCntRateShow() {
            return showCntRateShow;
        }

        public void setShowCntRateShow(String showCntRateShow) {
            this.showCntRateShow = showCntRateShow;
        }

        public String getRevRateShow() {
            return revRateShow;
        }

        public void setRevRateShow(String revRateShow) {
            this.revRateShow = revRateShow;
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

        public int getColorDays() {
            return colorDays;
        }

        public void setColorDays(int colorDays) {
            this.colorDays = colorDays;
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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDaysShow() {
            return daysShow;
        }

        public void setDaysShow(String daysShow) {
            this.daysShow = daysShow;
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

        public long getShowCnt() {
            return showCnt;
        }

        public void setShowCnt(long showCnt) {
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
    }
}

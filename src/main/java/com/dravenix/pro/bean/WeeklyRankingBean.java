/*
 * Holds one week's ranking on top of BaseResponse: summary totals in the outer class and one
 * ItemsBean per movie in two lists, items and followItems. Most figures are stored twice, as a raw
 * number (long, double or float) and as a ready-made String whose name ends in Show. The class
 * never derives one form from the other, so whoever fills it must set each pair together or the
 * shown text and the number will disagree. All members are plain fields with getters and setters
 * and no defaults, so lists and strings stay null and numbers stay zero until set.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class WeeklyRankingBean extends BaseResponse {

    /**
     * A String, not a timestamp, kept apart from updateTimeShow and updateTimeShow1704; the three
     * are set independently and none is parsed or formatted here.
     */
    private String updateTime;
    /**
     * Stored as given; nothing here keeps movieCount equal to items.size().
     */
    private long movieCount;
    private String movieCountShow;
    /**
     * Independent longs: the bean does not convert one into the other with exRate, so each must
     * arrive filled in.
     */
    private long sumRevRmb;
    private long sumRevUsd;
    /**
     * Doubles while the revenue sums are longs, so these keep fractions the totals cannot; their
     * text forms live in the two Show fields declared below.
     */
    private double avgPriceRmb;
    private double avgPriceUsd;
    private String avgPriceRmbShow;
    private String avgPriceUsdShow;
    private String sumRevRmbShow;
    private String sumRevUsdShow;
    /**
     * A raw count with its text in sumShowCntShow; setting one does not update the other.
     */
    private long sumShowCnt;
    private String sumShowCntShow;
    /**
     * Its text form is sumSaledSeatShow, declared further down; unlike sumRevRmbShow1704, it has
     * no separate unit field.
     */
    private long sumSaledSeat;
    /**
     * year, week, startDate and endDate are plain ints stored as given; no range is checked, and
     * startDate is not compared with endDate or week.
     */
    private int year;
    private int week;
    private int startDate;
    private int endDate;
    /**
     * Only stored; no method here multiplies or divides by exRate.
     */
    private double exRate;
    /**
     * A separate long from movieCount; neither is checked against the other or against the list
     * sizes.
     */
    private long totalCount;
    private String updateTimeShow;
    private String updateTimeShow1704;
    /**
     * This figure is split into a value string and a unit string, so a view needs both to render
     * it. Setting either one leaves the other and sumRevRmbShow unchanged.
     */
    private String sumRevRmbShow1704;
    private String sumRevRmbShow1704Unit;
    private String sumSaledSeatShow;
    /**
     * items and followItems are separate lists of the same row type; an entry in one is not copied
     * into the other, and both are null until set.
     */
    private List<ItemsBean> items;
    private List<ItemsBean> followItems;

    public String getUpdateTimeShow1704() {
        return updateTimeShow1704;
    }

    public void setUpdateTimeShow1704(String updateTimeShow1704) {
        this.updateTimeShow1704 = updateTimeShow1704;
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

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this bean.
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

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One movie's row in the weekly ranking. Like the outer class, it pairs raw numbers with Show
     * strings and derives nothing from them.
     */
    public static class ItemsBean {

        /**
         * An int, while the outer counts are longs.
         */
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        private String movieImage;
        /**
         * days (a long) and daysShow are kept apart from releaseDay (an int) and releaseDayShow
         * further down; the bean does not relate the two pairs.
         */
        private long days;
        private String daysShow;
        /**
         * Stored as set; nothing here sorts the lists by order or checks that it is unique.
         */
        private int order;
        private long revRmb;
        private long revUsd;
        private String revRmbShow;
        private String revUsdShow;
        private double revRate;
        private String revRateShow;
        /**
         * An int kept beside revChange and revChangeShow; the bean gives its values no meaning and
         * does not derive it from the sign of revChange.
         */
        private int revChangeType;
        private double revChange;
        private String revChangeShow;
        private long showCnt;
        private String showCntShow;
        /**
         * Has no Show string, unlike revRate and saledSeatRate.
         */
        private double showCntRate;
        /**
         * The row's sumRevRmb and sumRevUsd share names with the outer totals but are separate
         * fields, and are not summed into them.
         */
        private long sumRevRmb;
        private String sumRevRmbShow;
        private long sumRevUsd;
        private String sumRevUsdShow;
        private double saledSeatRate;
        private String saledSeatRateShow;
        /**
         * An int with no Show text.
         */
        private int weeks;

        /**
         * The row's revenue is split into value text and unit text, as in the outer class; neither
         * is derived from revRmb.
         */
        private String revRmbShow1704;
        private String revRmbShow1704Unit;
        /**
         * Text only: ItemsBean holds no raw sold-seat number, so there is no numeric value to
         * check this text against.
         */
        private String saledSeatShow;
        private String saledSeatShowUnit;
        /**
         * A String rather than a number like the other raw fields, so arithmetic on it needs
         * parsing first, and parsing fails on text that is not numeric.
         */
        private String perShowSaledSeat;
        private String perShowSaledSeatShow;
        /**
         * A float while revRate, showCntRate and saledSeatRate are doubles, so it carries fewer
         * digits; widening it to double when mixing them keeps the float rounding.
         */
        private float totalSeatRate;
        /**
         * A long in the row while the outer avgPriceRmb is a double, so a fractional price cannot
         * be held here without truncation, e.g. (long) 35.8 gives 35.
         */
        private long priceRmb;
        private String priceRmbShow;
        /**
         * releaseDay and its text releaseDayShow are set independently of days and daysShow.
         */
        private int releaseDay;
        private String releaseDayShow;
        private String totalSeatRateShow;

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

        public int getReleaseDay() {
            return releaseDay;
        }

        public void setReleaseDay(int releaseDay) {
            this.releaseDay = releaseDay;
        }

        public String getReleaseDayShow() {
            return releaseDayShow;
        }

        public void setReleaseDayShow(String releaseDayShow) {
            this.releaseDayShow = releaseDayShow;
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

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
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

        /**
         * Returns the double exactly as set; its display text is held separately in revRateShow,
         * declared earlier among the fields.
         */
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

        /**
         * Returns the raw double; saledSeatRateShow, set separately, is not updated when this
         * changes.
         */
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

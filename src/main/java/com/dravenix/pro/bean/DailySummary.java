/*
 * Holds a summary made of an exchange rate, a count, update strings, a CoordinateBean with two
 * coordinate objects, and a list of ItemsBean entries that each carry their own list of per-movie
 * ListBean rows. Data therefore nests three levels deep, from DailySummary to ItemsBean to
 * ListBean, and every method only reads or writes one field. Lists and nested beans are kept by
 * reference, and any of them may be null until set.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Unlike DailyRankingBean it extends nothing, so it has only the members declared here.
 */
public class DailySummary {
    private double exRate;
    /**
     * totalCount is an int here but a long in DailyRankingBean, so copying a value across from
     * that bean needs a narrowing cast.
     */
    private int totalCount;
    private String updateTime;
    private String updateTimeShow;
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
     * Both fields share the type RmbCoordinateBean, so the Usd slot takes the same class as the
     * Rmb slot. Either may be null, and they may even be one object, since the setters store
     * whatever reference is passed.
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
     * A different class from DailyRankingBean.ItemsBean despite the shared simple name, so code
     * using both must qualify one of them with its outer class.
     */
    public static class ItemsBean {
        /**
         * date is an int, and dateShow, dayOfWeek and dayOfWeekShow are each set on their own, so
         * nothing keeps them consistent with date.
         */
        private int date;
        private String dateShow;
        private int dayOfWeek;
        private String dayOfWeekShow;
        private String festivalName;
        private String festivalEnName;
        private int movieId;
        private String movieTitle;
        private String movieTitleEn;
        private int movieCount;
        /**
         * revRmb and revUsd are longs and revOfTotal a double; the class computes no share from
         * them, so revOfTotal holds whatever was stored.
         */
        private long revRmb;
        private long revUsd;
        private double revOfTotal;
        private String revOfTotalShow;
        private long sumRevRmb;
        /**
         * sumRevUsd is an int, unlike the long sumRevRmb beside it and the long sumRevUsd in
         * DailyRankingBean, so setSumRevUsd takes values only up to 2,147,483,647 and a long
         * source needs an explicit cast.
         */
        private int sumRevUsd;
        private String sumRevRmbShow;
        private String sumRevUsdShow;
        /**
         * sumRevChangeType is an unchecked int, and sumRevChange and its Show string are stored
         * separately from it.
         */
        private int sumRevChangeType;
        private double sumRevChange;
        private String sumRevChangeShow;
        /**
         * Each entry owns its own list of ListBean rows, stored by reference and null until
         * setList is called.
         */
        private List<ListBean> list;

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

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getDayOfWeekShow() {
            return dayOfWeekShow;
        }

        public void setDayOfWeekShow(String dayOfWeekShow) {
            this.dayOfWeekShow = dayOfWeekShow;
        }

        public String getFestivalName() {
            return festivalName;
        }

        public void setFestivalName(String festivalName) {
            this.festivalName = festivalName;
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

        public long getRevUsd() {
            return revUsd;
        }

        public void setRevUsd(long revUsd) {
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
         * Innermost row, holding a movie's order, ids, titles and two revenue longs. The USD field
         * is named reveUsd, so its accessors are getReveUsd and setReveUsd, and callers must use
         * that spelling.
         */
        public static class ListBean {
            /**
             * order is kept as given, and the enclosing list is never sorted by it.
             */
            private int order;
            private int movieId;
            private String movieTitle;
            private String movieTitleEn;
            private long revRmb;
            private long reveUsd;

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

            public long getReveUsd() {
                return reveUsd;
            }

            public void setReveUsd(long reveUsd) {
                this.reveUsd = reveUsd;
            }
        }
    }
}

/*
 * Holds a three-level structure of comparison blocks, as plain mutable beans with getters and
 * setters only. The top level pairs a stored count with a list of blocks. Each block has titles
 * and dimension labels in Cn and En, a movieIds string, and a list of per-movie entries. Each
 * entry carries one movie's identity and gross figures, as raw longs in Rmb and Usd alongside
 * display strings. Nothing here computes anything, so whatever fills these objects must keep
 * counts, ids and display text consistent.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class ShowdownListBean {

    /**
     * Stored separately from showdownBlockList and never derived from its size. It reads 0 until
     * set, and nothing checks it against showdownBlockList.size().
     */
    private int totalCount;
    /**
     * Null until set. The getter hands back this same reference, so changes made through it change
     * this bean's contents.
     */
    private List<ShowdownBlockListBean> showdownBlockList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list without copying it, or null if the setter was never called, so
     * callers that iterate must null-check first.
     */
    public List<ShowdownBlockListBean> getShowdownBlockList() {
        return showdownBlockList;
    }

    /**
     * Stores the caller's list as given, including null, with no copy and no validation.
     */
    public void setShowdownBlockList(List<ShowdownBlockListBean> showdownBlockList) {
        this.showdownBlockList = showdownBlockList;
    }

    /**
     * One comparison block: a title and a dimension label, each in Cn and En, plus the movies it
     * covers. movieIds and basicInformationList are set independently, and nothing here makes them
     * agree.
     */
    public static class ShowdownBlockListBean {

        private String titleCn;
        private String titleEn;
        /**
         * Kept as one undivided String rather than a list. Any splitting into separate ids happens
         * outside this class, and its contents are never checked against the movieId values in
         * basicInformationList.
         */
        private String movieIds;
        private String dimensionCn;
        private String dimensionEn;
        /**
         * Null until set. The entries keep whatever order the setter received.
         */
        private List<BasicInformationListBean> basicInformationList;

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

        public String getMovieIds() {
            return movieIds;
        }

        public void setMovieIds(String movieIds) {
            this.movieIds = movieIds;
        }

        public String getDimensionCn() {
            return dimensionCn;
        }

        public void setDimensionCn(String dimensionCn) {
            this.dimensionCn = dimensionCn;
        }

        public String getDimensionEn() {
            return dimensionEn;
        }

        public void setDimensionEn(String dimensionEn) {
            this.dimensionEn = dimensionEn;
        }

        public List<BasicInformationListBean> getBasicInformationList() {
            return basicInformationList;
        }

        public void setBasicInformationList(List<BasicInformationListBean> basicInformationList) {
            this.basicInformationList = basicInformationList;
        }

        /**
         * One movie's entry: id, image, titles, and four gross figures (total, opening day,
         * opening weekend, opening week), each in Rmb and Usd. Every figure is a raw long paired
         * with a Show string that is set separately. No setter derives one from the other, so
         * changing a raw value leaves its Show text untouched.
         */
        public static class BasicInformationListBean {

            /**
             * An int, so it reads 0 when never set. An unset id cannot be told apart from a real
             * id of zero.
             */
            private int movieId;
            private String image;
            private String titleCn;
            private String titleEn;
            /**
             * Gross amounts use long because they can exceed int's maximum of 2,147,483,647; a
             * total of 3,000,000,000 would overflow an int. Unset amounts read as 0.
             */
            private long totalGrossRmb;
            private long totalGrossUsd;
            /**
             * Display text for totalGrossRmb. It stays null until set, even when the raw value has
             * been set.
             */
            private String totalGrossRmbShow;
            private String totalGrossUsdShow;
            /**
             * Opening-day figures follow the same pattern as the totals: a raw long per currency
             * plus a separately set Show string for each.
             */
            private long openingDayGrossRmb;
            private long openingDayGrossUsd;
            private String openingDayGrossRmbShow;
            private String openingDayGrossUsdShow;
            /**
             * Opening-weekend figures: raw longs default to 0 and Show strings default to null,
             * each set independently.
             */
            private long openingWeekendGrossRmb;
            private long openingWeekendGrossUsd;
            private String openingWeekendGrossRmbShow;
            private String openingWeekendGrossUsdShow;
            /**
             * Opening-week figures: the same raw-plus-Show pairing, with no link enforced between
             * the pairs.
             */
            private long openingWeekGrossRmb;
            private long openingWeekGrossUsd;
            private String openingWeekGrossRmbShow;
            private String openingWeekGrossUsdShow;
            /**
             * grossCnShow and grossEnShow are keyed by language and have no matching raw field.
             * Which figure they display is decided by whoever sets them.
             */
            private String grossCnShow;
            private String grossEnShow;

            public int getMovieId() {
                return movieId;
            }

            public void setMovieId(int movieId) {
                this.movieId = movieId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public long getTotalGrossRmb() {
                return totalGrossRmb;
            }

            /**
             * Accepts any long, including negative values; no range check is made here or in the
             * other gross setters.
             */
            public void setTotalGrossRmb(long totalGrossRmb) {
                this.totalGrossRmb = totalGrossRmb;
            }

            public long getTotalGrossUsd() {
                return totalGrossUsd;
            }

            public void setTotalGrossUsd(long totalGrossUsd) {
                this.totalGrossUsd = totalGrossUsd;
            }

            public String getTotalGrossRmbShow() {
                return totalGrossRmbShow;
            }

            public void setTotalGrossRmbShow(String totalGrossRmbShow) {
                this.totalGrossRmbShow = totalGrossRmbShow;
            }

            public String getTotalGrossUsdShow() {
                return totalGrossUsdShow;
            }

            public void setTotalGrossUsdShow(String totalGrossUsdShow) {
                this.totalGrossUsdShow = totalGrossUsdShow;
            }

            public long getOpeningDayGrossRmb() {
                return openingDayGrossRmb;
            }

            public void setOpeningDayGrossRmb(long openingDayGrossRmb) {
                this.openingDayGrossRmb = openingDayGrossRmb;
            }

            public long getOpeningDayGrossUsd() {
                return openingDayGrossUsd;
            }

            public void setOpeningDayGrossUsd(long openingDayGrossUsd) {
                this.openingDayGrossUsd = openingDayGrossUsd;
            }

            public String getOpeningDayGrossRmbShow() {
                return openingDayGrossRmbShow;
            }

            public void setOpeningDayGrossRmbShow(String openingDayGrossRmbShow) {
                this.openingDayGrossRmbShow = openingDayGrossRmbShow;
            }

            public String getOpeningDayGrossUsdShow() {
                return openingDayGrossUsdShow;
            }

            public void setOpeningDayGrossUsdShow(String openingDayGrossUsdShow) {
                this.openingDayGrossUsdShow = openingDayGrossUsdShow;
            }

            public long getOpeningWeekendGrossRmb() {
                return openingWeekendGrossRmb;
            }

            public void setOpeningWeekendGrossRmb(long openingWeekendGrossRmb) {
                this.openingWeekendGrossRmb = openingWeekendGrossRmb;
            }

            public long getOpeningWeekendGrossUsd() {
                return openingWeekendGrossUsd;
            }

            public void setOpeningWeekendGrossUsd(long openingWeekendGrossUsd) {
                this.openingWeekendGrossUsd = openingWeekendGrossUsd;
            }

            public String getOpeningWeekendGrossRmbShow() {
                return openingWeekendGrossRmbShow;
            }

            public void setOpeningWeekendGrossRmbShow(String openingWeekendGrossRmbShow) {
                this.openingWeekendGrossRmbShow = openingWeekendGrossRmbShow;
            }

            public String getOpeningWeekendGrossUsdShow() {
                return openingWeekendGrossUsdShow;
            }

            public void setOpeningWeekendGrossUsdShow(String openingWeekendGrossUsdShow) {
                this.openingWeekendGrossUsdShow = openingWeekendGrossUsdShow;
            }

            public long getOpeningWeekGrossRmb() {
                return openingWeekGrossRmb;
            }

            public void setOpeningWeekGrossRmb(long openingWeekGrossRmb) {
                this.openingWeekGrossRmb = openingWeekGrossRmb;
            }

            public long getOpeningWeekGrossUsd() {
                return openingWeekGrossUsd;
            }

            public void setOpeningWeekGrossUsd(long openingWeekGrossUsd) {
                this.openingWeekGrossUsd = openingWeekGrossUsd;
            }

            public String getOpeningWeekGrossRmbShow() {
                return openingWeekGrossRmbShow;
            }

            public void setOpeningWeekGrossRmbShow(String openingWeekGrossRmbShow) {
                this.openingWeekGrossRmbShow = openingWeekGrossRmbShow;
            }

            public String getOpeningWeekGrossUsdShow() {
                return openingWeekGrossUsdShow;
            }

            public void setOpeningWeekGrossUsdShow(String openingWeekGrossUsdShow) {
                this.openingWeekGrossUsdShow = openingWeekGrossUsdShow;
            }

            public String getGrossCnShow() {
                return grossCnShow;
            }

            public void setGrossCnShow(String grossCnShow) {
                this.grossCnShow = grossCnShow;
            }

            public String getGrossEnShow() {
                return grossEnShow;
            }

            public void setGrossEnShow(String grossEnShow) {
                this.grossEnShow = grossEnShow;
            }
        }
    }
}

/*
 * Holds a popular-film ranking as a count plus a list of ItemsBean rows, each describing one
 * film's place and display fields; there is no sorting or lookup.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 热门影片榜。
 */
public class MostPopularRanking {
    /**
     * count is separate from items, so it need not match items.size().
     */
    private int count;
    private List<ItemsBean> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * movieId is an int, 0 when unset, and is the only numeric key on a row.
         */
        private int movieId;
        /**
         * rank and rankChange are Strings, so ordering rows by rank needs parsing; comparing the
         * strings directly puts "10" before "2".
         */
        private String rank;
        private String rankChange;
        /**
         * rankChangeType is an int code beside the rankChange text; this class gives its values no
         * meaning and does not check them against rankChange.
         */
        private int rankChangeType;
        private String image;
        private String titleCn;
        private String typeCn;
        private String rating;
        private String releaseDateCn;
        /**
         * Revenue exists only as this display string, with no numeric field, so rows cannot be
         * summed without parsing.
         */
        private String sumRevenueRmbShow;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRankChange() {
            return rankChange;
        }

        public void setRankChange(String rankChange) {
            this.rankChange = rankChange;
        }

        public int getRankChangeType() {
            return rankChangeType;
        }

        public void setRankChangeType(int rankChangeType) {
            this.rankChangeType = rankChangeType;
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

        public String getTypeCn() {
            return typeCn;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getReleaseDateCn() {
            return releaseDateCn;
        }

        public void setReleaseDateCn(String releaseDateCn) {
            this.releaseDateCn = releaseDateCn;
        }

        public String getSumRevenueRmbShow() {
            return sumRevenueRmbShow;
        }

        public void setSumRevenueRmbShow(String sumRevenueRmbShow) {
            this.sumRevenueRmbShow = sumRevenueRmbShow;
        }
    }
}

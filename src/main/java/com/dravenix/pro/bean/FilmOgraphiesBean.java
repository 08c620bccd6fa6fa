/*
 * Holds a person's filmography as a total count and a list of movie items, each with an id, name,
 * image, year, profession, rating, release time and gross display text. Only movieId and year are
 * numeric; the rest are Strings, so sorting or comparing by rating or release time needs parsing
 * by the caller.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人的作品年表。
 */
public class FilmOgraphiesBean {
    /**
     * Set independently of items, so it can exceed items.size(); nothing here reconciles the two.
     */
    private int totalCount;
    private List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int movieId;
        private String name;
        private String img;
        /**
         * An int, whereas GoodProsBean keeps year as a String, so moving values between the two
         * needs conversion.
         */
        private int year;
        private String profession;
        private String rating;
        private String releaseTime;
        /**
         * Display text only; no numeric gross is kept alongside it.
         */
        private String totalGrossShow;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getTotalGrossShow() {
            return totalGrossShow;
        }

        public void setTotalGrossShow(String totalGrossShow) {
            this.totalGrossShow = totalGrossShow;
        }
    }
}

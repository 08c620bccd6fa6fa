/*
 * Holds a person's filmography response: a list of film entries plus two lists of int/text pairs
 * for profession and genre filters. The outer class only stores and returns the three list
 * references. The nested ProfessionListBean serves both filter lists, and ItemsBean carries one
 * film's fields as plain values.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人作品年表及可筛选的职业、类型。
 */
public class MovieOgraphiBean {
    private List<ProfessionListBean> professionList;
    /**
     * Genre options reuse ProfessionListBean, so a genre entry is also an int type with a text
     * label, and a change to that class changes both lists.
     */
    private List<ProfessionListBean> genreList;
    private List<ItemsBean> items;

    public List<ProfessionListBean> getProfessionList() {
        return professionList;
    }

    /**
     * The setter keeps the given list reference without copying, so later changes the caller makes
     * to that list show up through getProfessionList; null is stored as is.
     */
    public void setProfessionList(List<ProfessionListBean> professionList) {
        this.professionList = professionList;
    }

    public List<ProfessionListBean> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<ProfessionListBean> genreList) {
        this.genreList = genreList;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One filter option: an int code and its display label. A fresh instance has type 0 and text
     * null until set.
     */
    public static class ProfessionListBean {
        private int type;
        private String text;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Every field except movieId is a String, including year, rating and releaseTime, so sorting
     * or comparing by them needs parsing by the caller.
     */
    public static class ItemsBean {
        private int movieId;
        private String name;
        private String img;
        private String year;
        private String profession;
        private String rating;
        private String releaseTime;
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

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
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

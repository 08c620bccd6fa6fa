/*
 * Groups films by time period and then by genre: the top list holds ItemsBean entries keyed by a
 * duration string, each holding DataItemsBean entries keyed by genreId, each holding MovieListBean
 * films. A reader walks items, then items again one level down, then movieList. Only the innermost
 * film type implements Serializable.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类型分析：各时段各类型的影片列表。
 */
public class HistoryMovieDataBean {
    /**
     * Each list field here and at the levels below is null until its setter runs, so code walking
     * the tree must check every level.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * duration is free text; nothing here parses it or keeps the periods in order, so list
         * order is whatever the setter was given.
         */
        private String duration;
        /**
         * Same field name as the outer items but a different element type, DataItemsBean, so
         * getItems returns different types at the two levels.
         */
        private List<DataItemsBean> items;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<DataItemsBean> getItems() {
            return items;
        }

        public void setItems(List<DataItemsBean> items) {
            this.items = items;
        }

        public static class DataItemsBean {
            /**
             * genreId is a bare int that reads 0 when unset; this bean carries no genre name.
             */
            private int genreId;
            private List<MovieListBean> movieList;

            public int getGenreId() {
                return genreId;
            }

            public void setGenreId(int genreId) {
                this.genreId = genreId;
            }

            public List<MovieListBean> getMovieList() {
                return movieList;
            }

            public void setMovieList(List<MovieListBean> movieList) {
                this.movieList = movieList;
            }

            /**
             * Static nested and Serializable, so a single film can be serialized or passed on
             * alone without its enclosing beans, which are not Serializable; all its fields are
             * int or String, which serialize as they are.
             */
            public static class MovieListBean implements Serializable {
                /**
                 * The field set matches MovieDataBean.MoviesBean, but the types are distinct, so
                 * one cannot be assigned to the other without copying each field.
                 */
                private int movieID;
                private String name;
                private String nameEn;
                private String img;
                private String type;
                private String rating;
                private String releaseDate;
                private String companyName;
                private String companyNameEn;
                /**
                 * Gross is kept only as a display string, so sorting films by it needs parsing.
                 */
                private String grossRmbShow;

                public int getMovieID() {
                    return movieID;
                }

                public void setMovieID(int movieID) {
                    this.movieID = movieID;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNameEn() {
                    return nameEn;
                }

                public void setNameEn(String nameEn) {
                    this.nameEn = nameEn;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getReleaseDate() {
                    return releaseDate;
                }

                public void setReleaseDate(String releaseDate) {
                    this.releaseDate = releaseDate;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyNameEn() {
                    return companyNameEn;
                }

                public void setCompanyNameEn(String companyNameEn) {
                    this.companyNameEn = companyNameEn;
                }

                public String getGrossRmbShow() {
                    return grossRmbShow;
                }

                public void setGrossRmbShow(String grossRmbShow) {
                    this.grossRmbShow = grossRmbShow;
                }
            }
        }
    }
}

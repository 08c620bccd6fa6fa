/*
 * Carries a film list for analysis: movieCount beside a list of MoviesBean rows, each a flat set
 * of film fields with getters and setters. The class holds data only and makes no requests or
 * calculations.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片分析的影片列表。
 */
public class MovieDataBean {
    /**
     * movieCount is set apart from movies, so it may differ from movies.size(), for example 120
     * against 20 rows; nothing here checks either.
     */
    private int movieCount;
    private List<MoviesBean> movies;

    public int getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(int movieCount) {
        this.movieCount = movieCount;
    }

    public List<MoviesBean> getMovies() {
        return movies;
    }

    public void setMovies(List<MoviesBean> movies) {
        this.movies = movies;
    }

    /**
     * Same fields as HistoryMovieDataBean's MovieListBean, but this class is not Serializable and
     * is a separate type, so code handling both needs two paths or a copy.
     */
    public static class MoviesBean {
        /**
         * movieID uses a capital ID, unlike movieId in other beans, so the accessor here is
         * getMovieID, not getMovieId.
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
         * Gross exists only as the display string grossRmbShow, so numeric sorting needs parsing.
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

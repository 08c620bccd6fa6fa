/*
 * Holds a search reply: the keywords, a count, and a list of MovieSearchResultsBean entries, each
 * with ids, titles, dates, types, directors and a total gross. Methods only store and return
 * values, so the list and its items are shared with whoever set them. Nothing ties totalCount to
 * the size of the list, and fields that were never set read as null or 0.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class ShowDownSearchResultBean {

    private String keywords;
    /**
     * Set on its own; it is not derived from movieSearchResults, so the two can differ, for
     * example 40 here with 20 entries in the list.
     */
    private int totalCount;
    /**
     * Null until set, which is a different state from an empty list of results.
     */
    private List<MovieSearchResultsBean> movieSearchResults;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean.
     */
    public List<MovieSearchResultsBean> getMovieSearchResults() {
        return movieSearchResults;
    }

    public void setMovieSearchResults(List<MovieSearchResultsBean> movieSearchResults) {
        this.movieSearchResults = movieSearchResults;
    }

    public static class MovieSearchResultsBean {

        private int movieId;
        private String image;
        private String titleCn;
        private String titleEn;
        /**
         * Held as a raw String alongside the two display variants; the class never parses it or
         * derives either variant from it.
         */
        private String releaseDate;
        private String releaseDateCnShow;
        private String releaseDateEnShow;
        private String typesCn;
        private String typesEn;
        private String directorsCnShow;
        private String directorsEnShow;
        /**
         * The only numeric amount in the item; an unset value reads as 0, the same as a real zero.
         */
        private long _totalGross;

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

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getReleaseDateCnShow() {
            return releaseDateCnShow;
        }

        public void setReleaseDateCnShow(String releaseDateCnShow) {
            this.releaseDateCnShow = releaseDateCnShow;
        }

        public String getReleaseDateEnShow() {
            return releaseDateEnShow;
        }

        public void setReleaseDateEnShow(String releaseDateEnShow) {
            this.releaseDateEnShow = releaseDateEnShow;
        }

        public String getTypesCn() {
            return typesCn;
        }

        public void setTypesCn(String typesCn) {
            this.typesCn = typesCn;
        }

        public String getTypesEn() {
            return typesEn;
        }

        public void setTypesEn(String typesEn) {
            this.typesEn = typesEn;
        }

        public String getDirectorsCnShow() {
            return directorsCnShow;
        }

        public void setDirectorsCnShow(String directorsCnShow) {
            this.directorsCnShow = directorsCnShow;
        }

        public String getDirectorsEnShow() {
            return directorsEnShow;
        }

        public void setDirectorsEnShow(String directorsEnShow) {
            this.directorsEnShow = directorsEnShow;
        }

        /**
         * The accessor names keep the field's leading underscore, so callers use get_totalGross
         * and set_totalGross.
         */
        public long get_totalGross() {
            return _totalGross;
        }

        public void set_totalGross(long _totalGross) {
            this._totalGross = _totalGross;
        }
    }
}

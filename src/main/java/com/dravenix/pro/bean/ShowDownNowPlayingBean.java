/*
 * Lists now-playing films for a showdown, using a subclass of
 * ShowDownSearchResultBean.MovieSearchResultsBean that adds nothing, so it has the same fields and
 * accessors.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 对决：正在上映的影片。
 */
public class ShowDownNowPlayingBean {
    /**
     * Null until setMovieSearchResults runs; callers check before iterating.
     */
    private List<MovieSearchResultsBean> movieSearchResults;

    public List<MovieSearchResultsBean> getMovieSearchResults() {
        return movieSearchResults;
    }

    public void setMovieSearchResults(List<MovieSearchResultsBean> movieSearchResults) {
        this.movieSearchResults = movieSearchResults;
    }

    /**
     * 与 ShowDownSearchResultBean.MovieSearchResultsBean 同形。
     */
    public static class MovieSearchResultsBean extends ShowDownSearchResultBean.MovieSearchResultsBean {
    }
}

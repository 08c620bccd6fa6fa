/*
 * Groups the URL strings that startup configuration supplies, one field per destination. Nothing
 * builds or validates these strings. Each is null until its setter runs, so callers opening one
 * must check for null or empty values. The accessors appear in a different order from the fields,
 * but each pair maps to the field of the same name.
 */
package com.dravenix.pro.bean;

public class StartupConfB2bUrlsBean {
    /**
     * Nine URL fields with no defaults, so any one never set reads as null.
     */
    private String mallIndexUrl;
    private String serviceUrl;
    private String searchUrl;
    private String showtimeUrl;
    private String ticketCompareUrl;
    private String newsDetailUrl;
    private String movieCompareUrl;
    private String topTheaterUrl;
    private String topCinemalineUrl;


    public String getMallIndexUrl() {
        return mallIndexUrl;
    }

    public void setMallIndexUrl(String mallIndexUrl) {
        this.mallIndexUrl = mallIndexUrl;
    }

    public String getTopTheaterUrl() {
        return topTheaterUrl;
    }

    public void setTopTheaterUrl(String topTheaterUrl) {
        this.topTheaterUrl = topTheaterUrl;
    }

    public String getTopCinemalineUrl() {
        return topCinemalineUrl;
    }

    public void setTopCinemalineUrl(String topCinemalineUrl) {
        this.topCinemalineUrl = topCinemalineUrl;
    }

    public String getShowtimeUrl() {
        return showtimeUrl;
    }

    public void setShowtimeUrl(String showtimeUrl) {
        this.showtimeUrl = showtimeUrl;
    }

    public String getTicketCompareUrl() {
        return ticketCompareUrl;
    }

    public void setTicketCompareUrl(String ticketCompareUrl) {
        this.ticketCompareUrl = ticketCompareUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getMovieCompareUrl() {
        return movieCompareUrl;
    }

    public void setMovieCompareUrl(String movieCompareUrl) {
        this.movieCompareUrl = movieCompareUrl;
    }

    public String getNewsDetailUrl() {
        return newsDetailUrl;
    }

    public void setNewsDetailUrl(String newsDetailUrl) {
        this.newsDetailUrl = newsDetailUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}

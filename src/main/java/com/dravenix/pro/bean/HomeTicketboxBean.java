/*
 * Result holder for a list of TicketboxMovieBean plus summary figures, several URL strings and an
 * update-time string, with success, errCd and errMsg describing the outcome. Each getter returns
 * its field exactly as stored, so unset strings and the movie list come back null. This differs
 * from HomeGoodsBean and TicketboxMovieBean, which turn null strings into empty ones.
 * TopPageInfoBean holds one instance as its topMoviesInfo.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class HomeTicketboxBean {
    private String cinemaLineUrl;
    /**
     * errCd defaults to 0 when never set; the code here gives no meaning to particular values.
     */
    private int errCd;
    private String errMsg;
    private String movieRevUrl;
    private String movieUrl;
    private List<TicketboxMovieBean> movies;
    /**
     * Figures are kept as text, each paired with a separate unit string: newMovieCnt with
     * newMovieCntUnit, rev with revUnit, and showCnt with showCntUnit. No number parsing happens
     * here, so a caller must combine each value and its unit itself.
     */
    private String newMovieCnt;
    private String newMovieCntUnit;
    private String rev;
    private String revUnit;
    private String showCnt;
    private String showCntUnit;
    private boolean success;
    private String theaterUrl;
    private String updTime;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrCd() {
        return errCd;
    }

    public void setErrCd(int errCd) {
        this.errCd = errCd;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getTheaterUrl() {
        return theaterUrl;
    }

    public void setTheaterUrl(String theaterUrl) {
        this.theaterUrl = theaterUrl;
    }

    public String getCinemaLineUrl() {
        return cinemaLineUrl;
    }

    public void setCinemaLineUrl(String cinemaLineUrl) {
        this.cinemaLineUrl = cinemaLineUrl;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getRev() {
        return rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public String getRevUnit() {
        return revUnit;
    }

    public void setRevUnit(String revUnit) {
        this.revUnit = revUnit;
    }

    public String getShowCnt() {
        return showCnt;
    }

    public void setShowCnt(String showCnt) {
        this.showCnt = showCnt;
    }

    public String getShowCntUnit() {
        return showCntUnit;
    }

    public void setShowCntUnit(String showCntUnit) {
        this.showCntUnit = showCntUnit;
    }

    public String getNewMovieCnt() {
        return newMovieCnt;
    }

    public void setNewMovieCnt(String newMovieCnt) {
        this.newMovieCnt = newMovieCnt;
    }

    public String getNewMovieCntUnit() {
        return newMovieCntUnit;
    }

    public void setNewMovieCntUnit(String newMovieCntUnit) {
        this.newMovieCntUnit = newMovieCntUnit;
    }

    public String getMovieRevUrl() {
        return movieRevUrl;
    }

    public void setMovieRevUrl(String movieRevUrl) {
        this.movieRevUrl = movieRevUrl;
    }

    /**
     * Returns the stored list object itself, so changes made through it are visible in this bean.
     */
    public List<TicketboxMovieBean> getMovies() {
        return movies;
    }

    public void setMovies(List<TicketboxMovieBean> movies) {
        this.movies = movies;
    }
}

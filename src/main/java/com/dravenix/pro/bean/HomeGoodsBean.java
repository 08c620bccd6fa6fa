/*
 * Result holder for a goods list: a success flag, an error code and message, a list of
 * HomeGoodsMovieBean and a URL string.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class HomeGoodsBean {
    private String allGoodsUrl;
    private int errCd;
    private String errMsg;
    private List<HomeGoodsMovieBean> movieList;
    private boolean success;

    /**
     * Both String getters here substitute an empty string for null, so callers can skip null
     * checks. getMovieList still gives null until it is set.
     */
    public String getAllGoodsUrl() {
        return allGoodsUrl == null ? "" : allGoodsUrl;
    }

    public void setAllGoodsUrl(String allGoodsUrl) {
        this.allGoodsUrl = allGoodsUrl;
    }

    public int getErrCd() {
        return errCd;
    }

    public void setErrCd(int errCd) {
        this.errCd = errCd;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<HomeGoodsMovieBean> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<HomeGoodsMovieBean> movieList) {
        this.movieList = movieList;
    }

    /**
     * The flag getter is named getSuccess, not isSuccess as in the other result beans here.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

/*
 * Holds the outcome of submitting a rating: an int business code, its message and an int
 * specialFilm value, each 0 or null when never set. Unlike ResultBean, bizCode is an int here, so
 * it is compared as a number.
 */
package com.dravenix.pro.bean;

/**
 * 提交评分的结果。
 */
public class RatingResultBean {
    private int bizCode;
    private String bizMsg;
    private int specialFilm;

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public int getSpecialFilm() {
        return specialFilm;
    }

    public void setSpecialFilm(int specialFilm) {
        this.specialFilm = specialFilm;
    }
}

/*
 * Wraps a CinemaLineRanking payload in a BaseResponse subclass; data stays null until set.
 */
package com.dravenix.pro.bean;

public class YearlyCinemaLineRanking extends BaseResponse {
    private CinemaLineRanking data;

    public CinemaLineRanking getData() {
        return data;
    }

    public void setData(CinemaLineRanking data) {
        this.data = data;
    }
}

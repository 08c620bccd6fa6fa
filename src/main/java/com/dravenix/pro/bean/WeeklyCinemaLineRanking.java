/*
 * Extends BaseResponse with one CinemaLineRanking field, which stays null until setData is called.
 */
package com.dravenix.pro.bean;

public class WeeklyCinemaLineRanking extends BaseResponse {

    private CinemaLineRanking data;

    public CinemaLineRanking getData() {
        return data;
    }

    public void setData(CinemaLineRanking data) {
        this.data = data;
    }


}

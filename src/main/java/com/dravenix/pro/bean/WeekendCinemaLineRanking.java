/*
 * Extends BaseResponse with one CinemaLineRanking, held in data, which is null until setData is
 * called.
 */
package com.dravenix.pro.bean;

public class WeekendCinemaLineRanking extends BaseResponse {

    private CinemaLineRanking data;

    public CinemaLineRanking getData() {
        return data;
    }

    public void setData(CinemaLineRanking data) {
        this.data = data;
    }
}

package com.dravenix.pro.bean;

/**
 * Wraps one CinemaLineRanking as its data, which stays null until setData runs.
 */
public class DailyCinemaLineRanking extends BaseResponse{

    private CinemaLineRanking data;

    public CinemaLineRanking getData() {
        return data;
    }

    public void setData(CinemaLineRanking data) {
        this.data = data;
    }
}

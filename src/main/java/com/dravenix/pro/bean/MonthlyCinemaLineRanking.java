/*
 * Wraps a CinemaLineRanking payload in a BaseResponse subclass through one plain data field.
 */
package com.dravenix.pro.bean;

public class MonthlyCinemaLineRanking extends BaseResponse {
    private CinemaLineRanking data;

    public CinemaLineRanking getData() {
        return data;
    }

    public void setData(CinemaLineRanking data) {
        this.data = data;
    }
}

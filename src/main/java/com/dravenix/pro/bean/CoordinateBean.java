/*
 * Pairs two coordinate objects of the same RmbCoordinateBean type under separate fields, and each
 * stays null until its setter runs.
 */
package com.dravenix.pro.bean;

public class CoordinateBean {
    private RmbCoordinateBean rmbCoordinate;
    private RmbCoordinateBean usdCoordinate;

    public RmbCoordinateBean getRmbCoordinate() {
        return rmbCoordinate;
    }

    public void setRmbCoordinate(RmbCoordinateBean rmbCoordinate) {
        this.rmbCoordinate = rmbCoordinate;
    }

    public RmbCoordinateBean getUsdCoordinate() {
        return usdCoordinate;
    }

    public void setUsdCoordinate(RmbCoordinateBean usdCoordinate) {
        this.usdCoordinate = usdCoordinate;
    }
}

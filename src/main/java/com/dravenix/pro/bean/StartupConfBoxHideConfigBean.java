/*
 * Holds box-hide settings: an int flag, int start and end values, and two image strings. The
 * fields are public as well as having accessors, so they can be changed directly without going
 * through the setters. Nothing checks that start precedes end.
 */
package com.dravenix.pro.bean;

public class StartupConfBoxHideConfigBean {
    /**
     * The int flag reads 0 when unset; its allowed values are not defined in this class.
     */
    public int boxHideFlag;
    public int boxHideStart;
    public int boxHideEnd;
    public String boxHideImageTop;
    public String boxHideImageDaily;

    public int getBoxHideFlag() {
        return boxHideFlag;
    }

    public void setBoxHideFlag(int boxHideFlag) {
        this.boxHideFlag = boxHideFlag;
    }

    public int getBoxHideStart() {
        return boxHideStart;
    }

    public void setBoxHideStart(int boxHideStart) {
        this.boxHideStart = boxHideStart;
    }

    public int getBoxHideEnd() {
        return boxHideEnd;
    }

    public void setBoxHideEnd(int boxHideEnd) {
        this.boxHideEnd = boxHideEnd;
    }

    public String getBoxHideImageTop() {
        return boxHideImageTop;
    }

    public void setBoxHideImageTop(String boxHideImageTop) {
        this.boxHideImageTop = boxHideImageTop;
    }

    public String getBoxHideImageDaily() {
        return boxHideImageDaily;
    }

    public void setBoxHideImageDaily(String boxHideImageDaily) {
        this.boxHideImageDaily = boxHideImageDaily;
    }
}

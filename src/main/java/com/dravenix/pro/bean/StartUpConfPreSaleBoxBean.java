/*
 * Holds one int days with a getter and setter; 0 when never set.
 */
package com.dravenix.pro.bean;

/**
 * 启动配置：预售票房可看的天数。
 */
public class StartUpConfPreSaleBoxBean {
    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}

/*
 * Holds one exchange rate with its target date and an int type code.
 */
package com.dravenix.pro.bean;

/**
 * 汇率（测试页 ApiTest2）
 */
public class CurrencyRateBean {

    private int targetDate;
    private int type;
    /**
     * A double, so it carries binary floating-point rounding; it is 0.0 until set.
     */
    private double rate;

    public int getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(int targetDate) {
        this.targetDate = targetDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}

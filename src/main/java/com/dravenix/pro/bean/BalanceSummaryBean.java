/*
 * Holds one balance snapshot as four double amounts, each paired with a Show string, plus a bank
 * card flag; setters store values as given and nothing keeps an amount and its Show string in
 * step.
 */
package com.dravenix.pro.bean;

/**
 * 钱包余额
 */

public class BalanceSummaryBean {

    /**
     * Amounts are doubles, so a decimal such as 0.1 is held only approximately, and sums of these
     * fields may show small rounding errors.
     */
    private double availCash;
    private double trading;
    private double gotCash;
    private double clearing;
    private String availCashShow;
    private String tradingShow;
    private String gotCashShow;
    private String clearingShow;
    /**
     * Defaults to false when never set.
     */
    private boolean bindBankCard;

    public double getAvailCash() {
        return availCash;
    }

    public void setAvailCash(double availCash) {
        this.availCash = availCash;
    }

    public double getTrading() {
        return trading;
    }

    public void setTrading(double trading) {
        this.trading = trading;
    }

    public double getGotCash() {
        return gotCash;
    }

    public void setGotCash(double gotCash) {
        this.gotCash = gotCash;
    }

    public String getAvailCashShow() {
        return availCashShow;
    }

    public void setAvailCashShow(String availCashShow) {
        this.availCashShow = availCashShow;
    }

    public String getTradingShow() {
        return tradingShow;
    }

    public void setTradingShow(String tradingShow) {
        this.tradingShow = tradingShow;
    }

    public String getGotCashShow() {
        return gotCashShow;
    }

    public void setGotCashShow(String gotCashShow) {
        this.gotCashShow = gotCashShow;
    }

    public double getClearing() {
        return clearing;
    }

    public void setClearing(double clearing) {
        this.clearing = clearing;
    }

    public String getClearingShow() {
        return clearingShow;
    }

    public void setClearingShow(String clearingShow) {
        this.clearingShow = clearingShow;
    }

    public boolean isBindBankCard() {
        return bindBankCard;
    }

    public void setBindBankCard(boolean bindBankCard) {
        this.bindBankCard = bindBankCard;
    }
}

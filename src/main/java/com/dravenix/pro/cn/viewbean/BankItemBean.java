/*
 * One bank card in the card list, Serializable so it can be passed in an Intent or Bundle; every
 * field is stored as set with no checks.
 */
package com.dravenix.pro.cn.viewbean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的银行卡列表的一项。
 */
public class BankItemBean implements Serializable {
    private int bankCardId;
    private String bankName;
    private String bankCount;
    /**
     * state and stateInt are independent fields; setting one never changes the other, so callers
     * keep them in step.
     */
    private String state;
    private int stateInt;
    private String checkFailReason;
    /**
     * Colours are kept as a list of strings; how many entries there are and how they are written
     * is up to whoever fills the bean.
     */
    private List<String> backGroundColor;

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCount() {
        return bankCount;
    }

    public void setBankCount(String bankCount) {
        this.bankCount = bankCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateInt() {
        return stateInt;
    }

    public void setStateInt(int stateInt) {
        this.stateInt = stateInt;
    }

    public String getCheckFailReason() {
        return checkFailReason;
    }

    public void setCheckFailReason(String checkFailReason) {
        this.checkFailReason = checkFailReason;
    }

    public List<String> getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(List<String> backGroundColor) {
        this.backGroundColor = backGroundColor;
    }
}

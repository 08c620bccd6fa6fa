/*
 * Holds the outcome of a payment, a result string and an integer pay type, stored as given with
 * null and 0 as defaults.
 */
package com.dravenix.jssdk.beans;

public class PayCompleteBean {

    private String payResult;
    private int payType;

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String pPayResult) {
        payResult = pPayResult;
    }


    public int getPayType() {
        return payType;
    }

    public void setPayType(int pPayType) {
        this.payType = pPayType;
    }
}

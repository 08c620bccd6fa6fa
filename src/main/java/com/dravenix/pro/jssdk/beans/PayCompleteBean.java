package com.dravenix.pro.jssdk.beans;

/**
 * 支付结果，回传给 H5。
 */
public class PayCompleteBean {
    private int payType;
    private String payResult;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}

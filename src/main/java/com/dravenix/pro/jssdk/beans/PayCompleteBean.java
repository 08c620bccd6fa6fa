/*
 * Plain holder of a raw payment result string and an int pay type; MTAlipay, for example, fills it
 * with type 2 and the SDK's result text.
 */
package com.dravenix.pro.jssdk.beans;

/**
 * 支付完成后回传给H5的数据：payResult 为支付结果（原样字符串），payType 为支付类型（1 微信，2 支付宝）。
 */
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

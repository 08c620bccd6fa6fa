package com.dravenix.jssdk.beans;

public class PayType {

    /**
     *  支持的支付类型，
     1支付宝 2银联 3微信 4苹果
     5支持支付宝, 微信, 银联全部支付类型 6支付宝 微信 组合
     7支付宝 苹果 组合
     8微信 苹果 组合
     */
    private int supportPayType;

    /**
     * Returns 0 when unset, which is outside the listed codes 1 to 8.
     */
    public int getSupportPayType() {
        return supportPayType;
    }

    public void setSupportPayType(int pSupportPayType) {
        this.supportPayType = pSupportPayType;
    }
}

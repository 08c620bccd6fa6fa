/*
 * Carries one flag for a new refunded order; the getter isIsNewRefundedOrder maps to bean property
 * isNewRefundedOrder, false when unset.
 */
package com.dravenix.pro.bean;

/**
 * 加盟商首页提醒。
 */
public class HomeRemindBean {
    private boolean isNewRefundedOrder;

    public boolean isIsNewRefundedOrder() {
        return isNewRefundedOrder;
    }

    public void setIsNewRefundedOrder(boolean isNewRefundedOrder) {
        this.isNewRefundedOrder = isNewRefundedOrder;
    }
}

/*
 * One store notice built by JPushMessageReceiver and cached as JSON per user.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 门店通知（推送消息）。
 */
public class JGPushBean {
    private String title;
    /**
     * JPushMessageReceiver treats 1 as a new order; a missing value parses as 0.
     */
    private int messageType;
    /** 推送时间，单位秒。 */
    private long pushDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long pushDate) {
        this.pushDate = pushDate;
    }
}

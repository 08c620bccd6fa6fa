/*
 * Holds a feedback result as a bizCode and a bizMsg, both Strings that stay null until set;
 * nothing here interprets the code.
 */
package com.dravenix.pro.bean;

/**
 * 意见反馈结果（测试页 ApiTest5）
 */
public class FeedBackBean {

    private String bizCode;
    private String bizMsg;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }
}

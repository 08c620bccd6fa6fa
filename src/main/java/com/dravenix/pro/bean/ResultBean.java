/*
 * Holds a business code and message, both as strings; success checks compare text, e.g.
 * "1".equals(bizCode), which also returns false when bizCode is null.
 */
package com.dravenix.pro.bean;

/**
 * 操作结果：bizCode 为 "1" 表示成功。
 */
public class ResultBean {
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

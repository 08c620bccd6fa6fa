/*
 * Holds a shipping outcome as an int status and a message; status is 0 when never set.
 */
package com.dravenix.pro.bean;

/**
 * 发货结果。
 */
public class SendEditBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

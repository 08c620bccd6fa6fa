/*
 * Common part of API responses: an int status code and message text, with plain accessors.
 */
package com.dravenix.pro.bean;

/**
 * 接口返回的公共部分：code 为状态码，msg 为提示信息；各接口的 bean 继承它。
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

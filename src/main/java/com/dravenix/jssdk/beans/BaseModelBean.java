/*
 * Holds one result record: a callback name, a token key, a success flag with its error text, and a
 * payload of any type. Each accessor only reads or writes its own field, with no checks and no
 * link between the fields.
 */
package com.dravenix.jssdk.beans;

/**
 * 基础传入模型
 */
public class BaseModelBean {
    /**
     * OC回调接口
     */
    private String callbackName;
    /**
     * 外界获取token接口
     */
    private String tokenKey;
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 错误信息
     */
    private String errMsg;
    /**
     * 数据
     */
    private Object data;

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void setSuccess(boolean isSuccess) {
        success = isSuccess;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returned as Object, so callers must cast it to the concrete type they stored; it is null
     * when never set.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

package com.dravenix.pro.utils;

/**
 * 请求结果回调
 */
public interface RequestCallback {
    /**
     * 请求成功回调
     *
     * @param result 请求后返回结果集
     */
    void onSuccess(Object result);

    /**
     * 请求失败回调
     *
     * @param e 异常错误信息
     */
    void onFail(Exception e);
}

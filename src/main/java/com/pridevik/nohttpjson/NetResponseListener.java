package com.pridevik.nohttpjson;

/**
 * New SDK网络回调监听
 */
public interface NetResponseListener<T> {
    /**
     * 请求成功
     */
    void onSucceed(T t);

    /**
     * 请求失败
     */
    void onFailed(String url, Object tag, Exception exception, int responseCode, long networkMillis);
}

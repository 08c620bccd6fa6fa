package com.pridevik.nohttpProtobuf;

public interface HttpListener<T> {
    /**
     * 成功调用此方法
     */
    void onSucceed(T t);

    /**
     * 失败调用此方法
     *
     * @param url          请求队列的url
     * @param e            错误信息
     */
    void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis);

}

/*
 * Process-wide entry point for protobuf requests, holding one NoHttp request queue created on the
 * first getInstance call. get and post create byte-array requests; add signs them through
 * HeaderUtils.addPublicHeaders and enqueues them with an HttpResponseListener that decodes replies
 * into the caller's class. The what value given to add labels the request, and cancelBySign,
 * cancelAll and stopAll all act on the same shared queue.
 */
package com.pridevik.nohttpProtobuf;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * @Function: protobuf网络请求管理
 */

public class NetProtoManager {

    private static NetProtoManager netProtoManager;
    private RequestQueue requestQueue = null;
    private int DEFAULT_WHAT = 1;

    private NetProtoManager() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * 获取NetProtoManager单例
     */
    public synchronized static NetProtoManager getInstance() {
        if (null == netProtoManager) {
            netProtoManager = new NetProtoManager();
        }
        return netProtoManager;
    }

    /**
     * 添加一个请求到请求队列
     */
    public <T> void add(Request<byte[]> request, final HttpListener<T> callback, Class<T> clazz) {
        // Uses what 1, so every request added this way shares that label.
        add(request, callback, DEFAULT_WHAT, clazz);
    }

    /**
     * @param request  请求
     * @param callback 接受返回数据
     * @param what     请求标识
     */
    public <T> void add(Request<byte[]> request, final HttpListener<T> callback, int what, Class<T> clazz) {
        // Headers must be added before enqueuing, because the signature is computed from the URL
        // and POST parameters as they are at this moment; parameters added afterwards are not
        // signed.
        request = HeaderUtils.addPublicHeaders(request, request.url());
        // what区分多个请求
        requestQueue.add(what, request, new HttpResponseListener<T>(request, callback, clazz));
    }

    /**
     * get请求Request(ProtoBuf)
     */
    public static Request<byte[]> get(String url) {
        return NoHttp.createProtoBufRequest(url, RequestMethod.GET);
    }

    /**
     * post请求Request(ProtoBuf)
     */
    public static Request<byte[]> post(String url) {
        return NoHttp.createProtoBufRequest(url, RequestMethod.POST);
    }

    /**
     * 取消这个sign标记的所有请求.
     */
    public void cancelBySign(int what) {
        requestQueue.cancelBySign(what);
    }

    /**
     * 取消队列中所有请求.
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    /**
     * 停止所有请求.
     */
    public void stopAll() {
        requestQueue.stop();
    }
}

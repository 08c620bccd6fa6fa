/*
 * Gives the app one shared entry point for HTTP calls. get and post build string requests with the
 * default SSL settings. Every add overload funnels into the five-argument add, which signs the
 * request through HeaderUtils and queues it on a single NoHttp RequestQueue. That queue hands the
 * reply to a NetJSONResponseListener, which parses the JSON. The cancel and stop methods act on
 * that same queue, so they reach every request added through the instance returned by getInstance.
 */
package com.pridevik.nohttpjson;

import com.pridevik.managers.LogManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.tools.SSLContextUtil;

import java.lang.reflect.Type;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * 基于NoHttp基础的网络访问
 */
public class NetJSONManager {
    /**
     * Created lazily by getInstance; the request queue is created once, in the constructor.
     */
    private static NetJSONManager mInstance;
    /**
     * What-code passed to the queue when a caller gives no request code of its own.
     */
    private int DEFAULT_WHAT = 1;
    private RequestQueue requestQueue;

    private NetJSONManager() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * 同步线程安全的单例模式
     */
    public synchronized static NetJSONManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetJSONManager();
        }
        return mInstance;
    }

    /**
     * Uses the default what-code and no type token, so the reply goes through the envelope checks
     * and is parsed into clazz.
     */
    public <T> void add(Request<T> request, NetResponseListener callback, Class clazz) {
        add(request, callback, clazz, (Type) null);
    }

    /**
     * Passes the caller's code as the queue's what value, with no type token.
     */
    public <T> void add(Request<T> request, NetResponseListener callback, Class clazz, int requestCode) {
        add(request, callback, requestCode, clazz, null);
    }

    public <T> void add(Request<T> request, NetResponseListener callback, Class clazz, Type typeToken) {
        add(request, callback, DEFAULT_WHAT, clazz, typeToken);
    }

    /**
     * Headers are added at queue time, so the POST signature covers only the parameters already
     * set on the request when add is called.
     */
    public <T> void add(Request<T> request, NetResponseListener callback, int requestCode, Class clazz, Type typeToken) {
        request = HeaderUtils.addPublicHeaders(request, request.url());
        requestQueue.add(requestCode, request, new NetJSONResponseListener(request, callback, clazz, typeToken));
        LogManager.e("请求URL:" + request.url());
    }

    public static Request<String> get(final String url) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        setHttpsConfig(request);
        return request;
    }

    private static void setHttpsConfig(Request<String> request) {
        // When no default SSL context is returned, the request is left without a custom socket
        // factory or hostname verifier.
        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        if (sslContext != null) {
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            request.setSSLSocketFactory(sslSocketFactory);
            request.setHostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
        }
    }

    /**
     * 创建POST请求
     */
    public static Request<String> post(final String url) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        setHttpsConfig(request);
        return request;
    }

    /**
     * 根据Sing取消对应的请求。
     */
    public void cancelBySign(int sign) {
        // Cancels the queued requests whose sign matches the given value.
        requestQueue.cancelBySign(sign);
    }

    /**
     * 取消队列中所有请求。
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    /**
     * 停止所有请求。
     */
    public void stopAll() {
        requestQueue.stop();
    }
}

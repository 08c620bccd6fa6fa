/*
 * Sends HTTP requests through the application's shared Volley RequestQueue and routes the byte
 * responses to a RequestProtoCallback. The GET and POST overloads funnel into one GET and one POST
 * builder, each of which creates an InputStreamRequest, attaches a DefaultRetryPolicy with no
 * retries and queues the request under a tag, so groups can be cancelled with cancelAll. The
 * static connectTimeout is shared by every request: 0 means 10000 ms, and the first request stores
 * that default back. A null body and a Volley error both end in callback.onFail, and any other
 * body ends in onSuccess.
 */
package com.pridevik.managers;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevik.frame.FrameApplication;
import com.pridevik.net.InputStreamRequest;
import com.pridevik.net.MXStringRequest;
import com.pridevik.net.RequestProtoCallback;
import com.pridevik.utils.DateUtil;
import com.pridevik.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络数据
 */
public class NetManager {
    /**
     * addToReqeustQueue sets this tag on every request, and addToRequestQueue uses it when no tag
     * is given; cancelDefaultRequest cancels by it.
     */
    public static final String REQUEST_TAG = "MTimeVolleyTAG";
    private static final int DEFAULT_TIMEOUT_MS = 10000;
    /**
     * With zero retries, each request is tried once, so the backoff multiplier never comes into
     * play.
     */
    private static final int DEFAULT_MAX_RETRIES = 0;
    private static final int DEFAULT_BACKOFF_MULT = 0;
    /**
     * 0 until set; each request builder reads it and resolves it to a value.
     */
    private static int connectTimeout;

    private NetManager() {
    }

    /**
     * Always overwrites any tag already on req with REQUEST_TAG.
     */
    public static void addToReqeustQueue(Request req) {
        req.setTag(REQUEST_TAG);
        FrameApplication.getRequestQueue().add(req);
    }

    public static void addToRequestQueue(Request req, String requestTag) {
        // Null or empty tags fall back to REQUEST_TAG, so cancelDefaultRequest also cancels such
        // requests.
        requestTag = TextUtils.isEmpty(requestTag) ? REQUEST_TAG : requestTag;
        req.setTag(requestTag);
        FrameApplication.getRequestQueue().add(req);
    }

    /**
     * 取消默认的请求REQUEST_TAG的所有的请求
     */
    public static void cancelDefaultRequest() {
        FrameApplication.getRequestQueue().cancelAll(REQUEST_TAG);
    }

    /**
     * 按照标签取消请求
     *
     * @param obj 标签
     */
    public static void cancelRequests(Object obj) {
        // Volley cancels the queued requests whose tag equals obj, so pass the same string that
        // was used when adding.
        FrameApplication.getRequestQueue().cancelAll(obj);
    }

    /**
     * 设置连接超时时间
     *
     * @param connectTimeout 时间
     */
    public static void setConnectTimeout(int connectTimeout) {
        // Takes effect for requests built afterwards; setting 0 brings back the 10000 ms default
        // on the next request.
        NetManager.connectTimeout = connectTimeout;
    }

    /**
     * Passes a single empty string as the parameter list, with a timeout of 0.
     */
    public static void get(String url, RequestProtoCallback callback) {
        get(url, callback, "");
    }

    public static void get(String url, RequestProtoCallback callback, String... params) {
        get(url, callback, 0, params);
    }

    public static void get(String url, RequestProtoCallback callback, List<String> params) {
        get(url, callback, 0, params);
    }

    /**
     * @param timeout:超时时间/毫秒
     * @param params:参数
     */
    public static void get(final String url, final RequestProtoCallback callback, long timeout, String... params) {
        try {
            LogManager.i("请求方式 : Get==========请求时间=========" + DateUtil.correctSystemTime());

            // TextUtil.GetURLParams turns the parameters into the final URL, which is also
            // captured for the error log.
            final String tempUrl = TextUtil.GetURLParams(url, params);
            LogManager.i("请求Url : " + tempUrl);

            // timeout is handed to InputStreamRequest unchanged, 0 from the shorter overloads; the
            // retry policy below takes its timeout from connectTimeout instead.
            InputStreamRequest request = new InputStreamRequest(Request.Method.GET,
                    tempUrl, null, new Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] bytes) {
                    LogManager.i("请求方式 : Get==========服务器返回时间=========" + DateUtil.correctSystemTime());

                    // Concatenating the byte array logs its type and identity hash, not its
                    // contents.
                    LogManager.i("onResponse:" + bytes);
                    // With no callback, a response is ignored; with one, a null body is reported
                    // as a failure carrying an empty VolleyError.
                    if (bytes == null && callback != null) {
                        callback.onFail(new VolleyError());
                    } else if (callback != null) {
                        callback.onSuccess(bytes);
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    LogManager.e("onErrorResponse:" + tempUrl + " " + error.toString());
                    error.printStackTrace();
                    if (callback != null) {
                        callback.onFail(error);
                    }
                }
            }, timeout);
            // 设置超时时间，失败后不重试
            connectTimeout = (connectTimeout == 0) ? DEFAULT_TIMEOUT_MS : connectTimeout;
            // connectTimeout was resolved just above, and the first request writes the 10000 ms
            // default back into the static field, so later requests reuse it.
            request.setRetryPolicy(new DefaultRetryPolicy(connectTimeout,
                    DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));

            addToReqeustQueue(request);

        } catch (Exception e) {
            // An exception while building or queueing is printed and swallowed, and the callback
            // is not notified.
            e.printStackTrace();
        }

    }

    public static void getJson(String url, String... params) {

        try {
            LogManager.i("请求方式 : Get");

            final String tempUrl = TextUtil.GetURLParams(url, params);
            LogManager.i("请求Url : " + tempUrl);

            // 如果获取json文本，可以使用StringRequest
            MXStringRequest request = new MXStringRequest(tempUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
            // 设置超时时间，失败后不重试
            connectTimeout = (connectTimeout == 0) ? DEFAULT_TIMEOUT_MS : connectTimeout;
            request.setRetryPolicy(new DefaultRetryPolicy(connectTimeout,
                    DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));

            addToReqeustQueue(request);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * params must be non-null; the list is copied to an array and passed to the varargs form.
     */
    public static void get(final String url, final RequestProtoCallback callback, long timeout, List<String> params) {

        get(url, callback, timeout, new ArrayList<String>(params).toArray(new String[params.size()]));
    }

    public static void post(String url, RequestProtoCallback callback) {
        // Passes a null parameter map and a timeout of 0 through to the four-argument post.
        post(url, callback, null);
    }

    public static void post(String url, RequestProtoCallback callback, Map<String, String> params) {
        post(url, callback, 0, params);
    }

    /**
     * @param timeout:超时时间/毫秒
     */
    public static void post(final String url, final RequestProtoCallback callback, long timeout, Map<String, String> params) {

        // Unlike get, this path has no try/catch, so exceptions while building or queueing reach
        // the caller.
        LogManager.i("请求方式 : Post=========请求时间=========" + DateUtil.correctSystemTime());
        LogManager.i("请求Url : " + url);

        InputStreamRequest request = new InputStreamRequest(Request.Method.POST,
                url, params, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] bytes) {
                LogManager.i("请求方式 : Post=========服务器返回时间=========" + DateUtil.correctSystemTime());

                LogManager.i("onResponse:" + bytes);
                if (bytes == null && callback != null) {
                    callback.onFail(new VolleyError());
                } else if (callback != null) {
                    callback.onSuccess(bytes);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The URL here is the one given, because POST parameters travel in the request
                // rather than in the URL.
                LogManager.e("onErrorResponse:" + url + " " + volleyError.toString());
                if (callback != null) {
                    callback.onFail(volleyError);
                }
            }
        }, timeout);

        // 设置超时时间，失败后不重试
        connectTimeout = (connectTimeout == 0) ? DEFAULT_TIMEOUT_MS : connectTimeout;
        request.setRetryPolicy(new DefaultRetryPolicy(connectTimeout,
                DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));

        addToReqeustQueue(request);
    }
}

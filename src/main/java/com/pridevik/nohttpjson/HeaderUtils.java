/*
 * Stamps each outgoing NoHttp request with the app's common headers before it is queued. A
 * signature header is built from an MD5 digest of the app id, client key, current time, URL and,
 * for POST, the encoded body parameters. Device model, charset, user agent, gzip and any saved
 * cookie headers are added alongside it.
 */
package com.pridevik.nohttpjson;

import android.os.Build;
import android.text.TextUtils;

import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetConstants;
import com.pridevik.utils.TextUtil;
import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

/**
 * App 请求头设置类
 */
public class HeaderUtils {

    /**
     * 公用的请求消息头
     */
    public static <T> Request<T> addPublicHeaders(Request<T> request, String url) {
        long cu_time = System.currentTimeMillis();
        StringBuffer sbuffer = new StringBuffer();
        // 将请求body参数拼接到签名内容之后
        String params = "";
        // Only POST requests add their parameters to the signed content, so a GET signature covers
        // the URL alone.
        if (RequestMethod.POST == request.getRequestMethod()) {
            params = BasicRequest.buildCommonParams(request.getParamKeyValues(), request.getParamsEncoding());
        }
        sbuffer.append(NetConstants.APP_ID).append(NetConstants.CLIENT_KEY).append(cu_time).append(url).append(params);
        StringBuffer buffer = new StringBuffer();
        // The header value has four comma-separated fields: app id, the same millisecond timestamp
        // used in the digest, the MD5 of the concatenated content, and the channel id.
        buffer.append(NetConstants.APP_ID).append(",").append(cu_time).append(",").append(TextUtil.getMd5(sbuffer.toString())).append(",").append(NetConstants.CHANNEL_ID);
        // 签名头
        request.addHeader(NetConstants.HEADER, buffer.toString());
        // model版本
        request.addHeader("X-Mtime-Mobile-DeviceInfo", Build.MODEL);
        // 字符集
        request.addHeader("Accept-Charset", "UTF-8,*");
        // 请求声明
        request.addHeader("User-Agent", NetConstants.UA_STR);
        //响应内容GZIP压缩
        request.addHeader("Accept-Encoding", "gzip");
        if (url != null && !TextUtils.isEmpty("B2B")) {
            request.addHeader("Referer", "B2B");
        }
        // The cookie is read from the value saved under "Set-Cookie" in preferences and is sent
        // only when non-empty.
        String cookie = PrefsManager.getInstance().getString("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            request.addHeader("Cookie", cookie);
        }
        return request;
    }

}

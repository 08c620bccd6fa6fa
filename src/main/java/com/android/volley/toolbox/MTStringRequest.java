/*
 * Builds a Volley string request that decodes the body with the charset named in the response
 * headers, or UTF-8 when none is given. It caches the result for cacheTime milliseconds under the
 * same rule as MTBytesRequest.cacheEntry.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * 旧版网络请求（HttpUtils）用的字符串请求：响应默认按 UTF-8 解码；cacheTime（毫秒）大于 0 时
 * 响应在这段时间内从 Volley 缓存取，为 0 时不缓存。
 */
public class MTStringRequest extends StringRequest {

    private final long cacheTime;

    public MTStringRequest(int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, long cacheTime) {
        super(method, url, listener, errorListener);
        this.cacheTime = cacheTime;
        setShouldCache(cacheTime > 0);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, MTBytesRequest.cacheEntry(response, cacheTime));
    }
}

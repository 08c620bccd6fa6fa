/*
 * Builds a Volley request that hands the raw response body to a listener and lets the caller
 * decide how long Volley's cache may serve it. The constructor turns caching on only for a
 * positive cacheTime. parseNetworkResponse then builds the cache entry through the static
 * cacheEntry helper, which MTStringRequest reuses.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * 旧版下载请求（HttpUtils.download）：把响应体原样交给监听；cacheTime（毫秒）大于 0 时缓存这段时间。
 */
public class MTBytesRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private final long cacheTime;

    public MTBytesRequest(int method, String url, Response.Listener<byte[]> listener,
                          Response.ErrorListener errorListener, long cacheTime) {
        super(method, url, errorListener);
        this.listener = listener;
        this.cacheTime = cacheTime;
        setShouldCache(cacheTime > 0);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, cacheEntry(response, cacheTime));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** 按 cacheTime 设定缓存有效期；不缓存时为 null */
    static Cache.Entry cacheEntry(NetworkResponse response, long cacheTime) {
        // A cacheTime of 0 or less yields a null entry, so the response is delivered but never
        // stored.
        if (cacheTime <= 0) {
            return null;
        }
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry != null) {
            // Both TTLs get the same absolute time, so the server's cache headers no longer decide
            // expiry. For example, cacheTime 60000 at time T keeps the entry valid until T+60000,
            // with no early refresh before that.
            long expires = System.currentTimeMillis() + cacheTime;
            entry.softTtl = expires;
            entry.ttl = expires;
        }
        return entry;
    }
}

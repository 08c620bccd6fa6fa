/*
 * Volley request that returns the raw response body as bytes while exchanging signing state with
 * the server through preferences. On each response, parseNetworkResponse stores the server time
 * offset and the _mi_ value from the MX-API header. On each send, getHeaders encodes the form
 * parameters and passes them with the URL to NetUtils.processHeadParameters, which reads that
 * stored _mi_ back into the outgoing MX-API header. The parsed bytes then reach the listener
 * through deliverResponse.
 */
package com.pridevik.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.TextUtil;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * @Function: 二进制请求
 */
public class InputStreamRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> mListener;

    /**
     * Holds the caller's map only when it has entries, so an empty map behaves like null and
     * getParams falls back to Volley's default.
     */
    private Map<String, String> params;

    private PrefsManager prefsManager;

    private long cacheTime;

    public InputStreamRequest(int method,
                              String url,
                              Map<String, String> params,
                              Response.Listener<byte[]> listener,
                              Response.ErrorListener errorListener,
                              long cacheTime){
        super(method, url, errorListener);
        if(params != null && params.size() > 0) {
            this.params = params;
        }
        // A positive cacheTime turns on Volley caching; zero or a negative value disables it, and
        // the field then stays 0.
        if(cacheTime > 0) {
            setShouldCache(true);
            this.cacheTime = cacheTime;
        }
        else {
            setShouldCache(false);
        }
        this.mListener = listener;
        this.prefsManager = PrefsManager.getInstance();
    }

    @Override
    protected void deliverResponse(byte[] response) {
        this.mListener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The offset stored is local time minus server time: a server stamp of 1500000000000 read
        // when the clock shows 1500000002000 stores correct_time 2000. Long.decode also accepts
        // 0x-prefixed hex and treats a leading 0 as octal.
        if(response.headers.containsKey("ServiceTimeStamp")) {
            prefsManager.putString("ServiceTimeStamp", response.headers.get("ServiceTimeStamp"));
            if(!TextUtils.isEmpty(response.headers.get("ServiceTimeStamp"))) {
                Long time_stamp = Long.decode(response.headers.get("ServiceTimeStamp"));
                //将本地与服务器的时间差写到本地
                prefsManager.putLong("correct_time", System.currentTimeMillis() - time_stamp);
            }
        }
        if(response.headers.containsKey("MX-API")) {
            String mt_api = response.headers.get("MX-API");
            // Gson reads JSON numbers in an Object map as Double, so a numeric _mi_ is saved as
            // text like 123.0, and that stored string is what later requests send back.
            if(mt_api != null && !"".equals(mt_api)) {
                ///将结果转化为Map
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<Map<String, Object>>(){}.getType();
                Map<String, Object> mapLocations = gson.fromJson(mt_api, type);
                if(mapLocations.containsKey("_mi_") && mapLocations.get("_mi_") != null) {
                    prefsManager.putString("_mi_", mapLocations.get("_mi_").toString());
                }
            }
        }
        if(response instanceof InputStreamNetworkResponse) {
            InputStream ins = ((InputStreamNetworkResponse) response).ins;
        }
        // The cache entry's lifetime comes from the response's HTTP cache headers.
        return Response.success(response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * 重写getHeaders()方法，自定义Head信息
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        StringBuffer encodedParams = new StringBuffer();
        Map<String, String> params = getParams();
        if(params != null && params.size() > 0) {
            LogManager.i("MTNet", "params:" + params.toString());
            // Joins entries as key=value with & only between them, and the break after the last
            // entry prevents a trailing &. For {a:1, b:null} this gives a=1&b= in map iteration
            // order, and this string becomes part of the request signature.
            int i = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(entry.getKey());
                encodedParams.append('=');
                String value = entry.getValue() != null ? entry.getValue() : "";
                encodedParams.append(TextUtil.UrlEncodeUnicode(value));
                i++;
                if (i >= params.size()) {
                    break;
                }
                encodedParams.append('&');
            }
        }
        URL url = null;
        // A malformed URL leaves url null, so the headers are built with an empty host and path.
        try {
            url = new URL(getUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return NetUtils.processHeadParameters(encodedParams.toString(), url);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params != null && params.size() > 0 ? params : super.getParams();
    }

}

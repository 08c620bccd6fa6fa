/*
 * Volley string request fixed to the GET method; the caller supplies only the URL and the success
 * and error listeners.
 */
package com.pridevik.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley 文本 GET 请求
 */
public class MXStringRequest extends StringRequest {

    public MXStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}

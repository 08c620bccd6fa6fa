/*
 * Carries a Volley response's byte body together with a raw input stream, which callers read from
 * the public ins field.
 */
package com.pridevik.net;

import com.android.volley.NetworkResponse;

import java.io.InputStream;

/**
 * 带有原始输入流的 Volley 响应
 */
public class InputStreamNetworkResponse extends NetworkResponse {
    public InputStream ins;

    public InputStreamNetworkResponse(byte[] data, InputStream ins) {
        super(data);
        this.ins = ins;
    }
}

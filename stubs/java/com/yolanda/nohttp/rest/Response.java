// Stand-in for the NoHttp library (not served): the result of a request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;

public class Response<T> {
    private final String url;
    private final int code;
    private final String message;
    private final Headers headers;
    private final byte[] body;
    private final T result;
    private final long millis;

    Response(String url, int code, String message, Headers headers, byte[] body, T result, long millis) {
        this.url = url;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.result = result;
        this.millis = millis;
    }

    public T get() { return result; }

    public Headers getHeaders() { return headers; }

    public int responseCode() { return code; }

    public String responseMesage() { return message; }

    public String url() { return url; }

    public long getNetworkMillis() { return millis; }

    /**
     * Always null in this stub, whereas NoHttp's Response returns the tag that was set on the
     * request.
     */
    public Object getTag() { return null; }

    public byte[] getByteArray() { return body; }
}

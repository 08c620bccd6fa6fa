// Stand-in for the NoHttp library (not served): the common request state (parameters, headers, TLS).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class RestRequest<T> implements Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;
    private volatile boolean canceled;

    public RestRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setAccept(String accept) {
        headers.put("Accept", accept);
    }

    @Override public String url() { return url; }

    @Override public RequestMethod getRequestMethod() { return method; }

    @Override public Map<String, List<String>> getParamKeyValues() { return params; }

    @Override public String getParamsEncoding() { return "UTF-8"; }

    @Override public Map<String, String> getHeaders() { return headers; }

    @Override public SSLSocketFactory getSSLSocketFactory() { return sslSocketFactory; }

    @Override public HostnameVerifier getHostnameVerifier() { return hostnameVerifier; }

    @Override public void addHeader(String key, String value) { headers.put(key, value); }

    @Override public void setSSLSocketFactory(SSLSocketFactory factory) { sslSocketFactory = factory; }

    @Override public void setHostnameVerifier(HostnameVerifier verifier) { hostnameVerifier = verifier; }

    @Override public void add(String key, String value) {
        if (value == null) return;
        List<String> list = params.get(key);
        if (list == null) params.put(key, list = new ArrayList<>());
        list.add(value);
    }

    @Override public void add(String key, int value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, long value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, double value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, float value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, boolean value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, char value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, short value) { add(key, String.valueOf(value)); }

    @Override public void add(String key, byte value) { add(key, String.valueOf(value)); }

    @Override public void set(String key, String value) {
        params.remove(key);
        add(key, value);
    }

    @Override public void cancel() { canceled = true; }

    @Override public boolean isCanceled() { return canceled; }

    @Override public abstract T parseResponse(Headers headers, byte[] body) throws Throwable;
}

// Stand-in for the NoHttp library (not served): a request as the app builds it.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public interface Request<T> {
    String url();

    RequestMethod getRequestMethod();

    Map<String, List<String>> getParamKeyValues();

    String getParamsEncoding();

    Map<String, String> getHeaders();

    SSLSocketFactory getSSLSocketFactory();

    HostnameVerifier getHostnameVerifier();

    void addHeader(String key, String value);

    void setSSLSocketFactory(SSLSocketFactory factory);

    void setHostnameVerifier(HostnameVerifier verifier);

    void add(String key, String value);

    void add(String key, int value);

    void add(String key, long value);

    void add(String key, double value);

    void add(String key, float value);

    void add(String key, boolean value);

    void add(String key, char value);

    void add(String key, short value);

    void add(String key, byte value);

    /** Replaces every value of the key. */
    void set(String key, String value);

    /** Its listener hears nothing more from the queue. */
    void cancel();

    boolean isCanceled();

    T parseResponse(Headers headers, byte[] body) throws Throwable;
}

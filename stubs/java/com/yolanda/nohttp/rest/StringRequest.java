// Stand-in for the NoHttp library (not served): a request whose body is read as text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

public class StringRequest extends RestRequest<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public String parseResponse(Headers headers, byte[] body) {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}

// Stand-in for the NoHttp library (not served): form encoding of request parameters.
package com.yolanda.nohttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class BasicRequest {

    public static String buildCommonParams(Map<String, List<String>> params, String encoding) {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) {
                    if (out.length() > 0) out.append('&');
                    out.append(URLEncoder.encode(e.getKey(), encoding)).append('=')
                            .append(URLEncoder.encode(value, encoding));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return out.toString();
    }
}

// Stand-in for the NoHttp library (not served): creates request queues and requests.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.ProtoBufRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static Request<byte[]> createProtoBufRequest(String url, RequestMethod method) {
        return new ProtoBufRequest(url, method);
    }
}

// Stand-in for the NoHttp library (not served): HTTP methods the app uses.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}

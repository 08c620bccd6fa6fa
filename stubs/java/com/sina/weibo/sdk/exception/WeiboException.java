// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): an error of an authorization or request.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}

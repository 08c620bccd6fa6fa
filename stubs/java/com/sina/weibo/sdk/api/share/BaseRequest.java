// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a request to Weibo.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
    public String packageName;

    public abstract int getType();
}

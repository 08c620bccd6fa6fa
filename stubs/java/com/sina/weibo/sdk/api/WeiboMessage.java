// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a message of one object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}

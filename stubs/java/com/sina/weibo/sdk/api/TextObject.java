// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a text to share.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}

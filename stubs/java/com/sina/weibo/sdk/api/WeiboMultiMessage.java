// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a message of text, image and media together.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}

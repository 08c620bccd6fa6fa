// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a video to share.
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}

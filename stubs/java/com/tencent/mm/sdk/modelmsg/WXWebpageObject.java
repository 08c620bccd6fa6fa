// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package, not served): a web link to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}

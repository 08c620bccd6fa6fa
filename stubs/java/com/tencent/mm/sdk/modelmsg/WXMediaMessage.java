// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package, not served): a message to share.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}

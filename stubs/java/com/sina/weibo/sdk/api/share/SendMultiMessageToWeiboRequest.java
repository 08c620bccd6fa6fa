// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): the request sharing a multi-part message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;

    @Override
    public int getType() {
        return 1;
    }
}

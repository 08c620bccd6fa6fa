// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): the request sharing a single-object message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;

    @Override
    public int getType() {
        return 1;
    }
}

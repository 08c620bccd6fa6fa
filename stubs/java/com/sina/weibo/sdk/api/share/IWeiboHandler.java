// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): receivers of Weibo's responses and requests.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }

    interface Request {
        void onRequest(BaseRequest request);
    }
}

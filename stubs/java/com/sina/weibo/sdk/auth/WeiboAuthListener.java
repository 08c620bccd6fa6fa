// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): the result of an authorization.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onWeiboException(WeiboException e);

    void onComplete(Bundle values);

    void onCancel();
}

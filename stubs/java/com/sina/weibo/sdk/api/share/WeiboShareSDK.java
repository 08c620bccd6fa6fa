// Stand-in for the Weibo share SDK (old com.sina.weibo.sdk share API, not served): a Weibo client that keeps each share request and answers it with success
// to the sending activity's IWeiboHandler.Response on the main thread; an authorization gives a locally made token. No network.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareSDK {

    /** The API level this Weibo client reports (multi-part messages are supported). */
    public static final int SUPPORT_API = 10351;

    /** The last request handed to sendRequest, readable by tests. */
    public static volatile BaseRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInWeiboShareAPI();
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey, boolean needDownloadWeibo) {
        return new StandInWeiboShareAPI();
    }

    private static class StandInWeiboShareAPI implements IWeiboShareAPI {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public boolean registerApp() {
            return true;
        }

        // No Weibo client sends result intents; answers go straight to the activity (see sendRequest).
        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            return false;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            lastRequest = request;
            request.packageName = activity.getPackageName();
            answer(activity);
            return true;
        }

        @Override
        public boolean sendRequest(final Activity activity, BaseRequest request, AuthInfo authInfo, String token, final WeiboAuthListener listener) {
            lastRequest = request;
            request.packageName = activity.getPackageName();
            if (TextUtils.isEmpty(token) && listener != null) {
                final Bundle values = new Bundle();
                values.putString("uid", "0");
                values.putString("access_token", Utility.generateGUID());
                values.putString("expires_in", "86400");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(values);
                    }
                });
            }
            answer(activity);
            return true;
        }

        private void answer(final Activity activity) {
            if (!(activity instanceof IWeiboHandler.Response)) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseResponse response = new BaseResponse();
                    response.errCode = 0;
                    ((IWeiboHandler.Response) activity).onResponse(response);
                }
            });
        }
    }
}

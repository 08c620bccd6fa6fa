/*
 * Reads the stored JPush registration ID and device udid from preferences and posts them to the
 * POST_ADD_PUSH endpoint; nothing is sent while the registration ID is empty.
 */
package com.dravenix.pro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.ResultBean;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.yolanda.nohttp.rest.Request;

/**
 * 极光推送：把本机的推送注册信息上报给商家后台，用于推送抢单等消息
 */
public class JGPushUtils {

    public static void pushInfoAdd(Context context) {
        String registrationId = PrefsManager.getInstance().getString("JGPush_RegistrationID");
        // An empty ID ends the call without a request; a later call made after the ID is stored
        // will send it.
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }
        Request<String> request = NetJSONManager.post(APIConstant.POST_ADD_PUSH);
        request.add("registrationId", registrationId);
        request.add("udid", PrefsManager.getInstance().getString("JGPush_Udid"));
        // Success is ignored and failure is only logged, so nothing retries; the context's
        // hashCode is passed as the request tag.
        NetJSONManager.getInstance().add(request, new NetResponseListener<ResultBean>() {
            @Override
            public void onSucceed(ResultBean result) {
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                LogManager.e("push info add failed: " + e);
            }
        }, ResultBean.class, context.hashCode());
    }
}

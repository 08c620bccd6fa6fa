/*
 * Parses a JSON string of WeChat pay fields into a PayReq and sends it to the WeChat app. Invalid
 * JSON, a missing key or an empty prepayid shows a toast and stops before any request is sent.
 */
package com.dravenix.pro.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dravenix.R;
import com.pridevik.managers.LogManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：把H5给的支付参数（json）转成 PayReq 调起微信；
 * 结果由 wxapi.WXEntryActivity 收到后放进 Constants.wechatPayBaseResp，回到网页时回传给H5
 */
public class MTWechat {

    /**
     * @param payParams {"appid","partnerid","prepayid","package","noncestr","timestamp","sign"}
     */
    public static void pay(Activity activity, String payParams) {
        PayReq req = new PayReq();
        try {
            // getString throws for any missing key, so all seven keys must be present; it ends up
            // in the catch below.
            JSONObject json = new JSONObject(payParams);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            LogManager.e("wechat pay params: " + e);
            DialogUtils.makeToast(activity, activity.getResources().getString(R.string.web_pay_params_error));
            return;
        }
        // A prepayid that is present but empty passes parsing, so it is checked here.
        if (TextUtils.isEmpty(req.prepayId)) {
            DialogUtils.makeToast(activity, activity.getResources().getString(R.string.web_pay_params_error));
            return;
        }
        // The app id comes from the payment parameters; false skips the signature check, and the
        // app is registered before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId, false);
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}

// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package, not served): a WeChat that keeps each request,
// answers a share with success and a payment with "unpaid", delivered to the app's wxapi.WXEntryActivity; no network.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** The API level this WeChat reports: the level from which sharing to the timeline is supported. */
    public static final int SUPPORT_API = 0x21020001;

    /** The last request handed to sendReq, readable by tests. */
    public static volatile BaseReq lastReq;

    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    static final String EXTRA_OPEN_ID = "_wxapi_baseresp_openId";

    /**
     * appId and checkSignature are ignored in this stub, while the real SDK keeps the app ID for
     * its requests.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class StandInWXAPI implements IWXAPI {
        private final Context context;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here, where the real SDK returns false when WeChat is not installed.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            ComponentName entry = findEntryActivity();
            if (entry != null) {
                boolean pay = req instanceof PayReq;
                Intent intent = new Intent().setComponent(entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_TYPE, req.getType());
                intent.putExtra(EXTRA_ERR_CODE, pay ? BaseResp.ErrCode.ERR_COMM : BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_ERR_STR, pay ? "未支付" : null);
                intent.putExtra(EXTRA_TRANSACTION, req.transaction);
                intent.putExtra(EXTRA_OPEN_ID, req.openId);
                context.startActivity(intent);
            }
            // Returns true without checking the request, unlike the real SDK, which returns false
            // when the request fails its checks or WeChat is absent.
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE) || handler == null) {
                return false;
            }
            BaseResp resp = intent.getIntExtra(EXTRA_TYPE, 0) == PayReq.TYPE ? new PayResp() : new SendMessageToWX.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.openId = intent.getStringExtra(EXTRA_OPEN_ID);
            handler.onResp(resp);
            return true;
        }

        // WeChat answers to the app's <package>.wxapi.WXEntryActivity; here: the declared activity of that name.
        private ComponentName findEntryActivity() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        if (activity.name.endsWith(".wxapi.WXEntryActivity")) {
                            return new ComponentName(context.getPackageName(), activity.name);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }
    }
}

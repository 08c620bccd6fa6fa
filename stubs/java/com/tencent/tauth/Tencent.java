// Stand-in for the QQ open SDK (com.tencent.tauth, not served): keeps what it is asked to share and reports success; no QQ client, no network.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The last share handed to shareToQQ (its Bundle), readable by tests. */
    public static volatile Bundle lastShareParams;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Keeps the share and answers the listener with success ({"ret":0}) on the main thread. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShareParams = params;
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(response);
                }
            }
        });
    }

    /** No QQ screen is ever started, so no activity result belongs to QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}

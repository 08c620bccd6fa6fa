/*
 * Reports this app's version name to callers as a JSON string. It wraps the value in a success
 * envelope and serializes that envelope with Gson.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.dravenix.pro.jssdk.beans.BaseModelBean;
import com.dravenix.pro.jssdk.beans.VersionResultBean;
import com.pridevik.managers.LogManager;

public class JSAppVersionObj {

    private Context context;

    public JSAppVersionObj(Context context) {

        this.context = context;
    }

    public String getAppVersion() {

        String versionName = "";

        PackageManager manager = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package details, and only versionName is read from the
            // result.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.debugError(e.getMessage());
            // When the app's own package cannot be found, the version is reported as 0.0, and the
            // envelope below still marks success.
            versionName = "0.0";
        }

        BaseModelBean baseModelBean = new BaseModelBean();
        Gson gson = new Gson();

        VersionResultBean versionResult = new VersionResultBean();
        versionResult.setVersion(versionName);

        baseModelBean.setErrMsg("");
        baseModelBean.setSuccess(true);
        baseModelBean.setData(versionResult);

        return gson.toJson(baseModelBean);
    }
}

/*
 * Provides shared helpers for the live module. getVersionCode takes the static mContext, or
 * LPAppContext.getInstance() when that is null, and reads the package's versionCode through
 * PackageManager.
 */
package com.dravenix.live_android_pro.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dravenix.live_android_pro.common.LPAppContext;

/**
 * 直播模块的公共工具
 */
public class LPCommonUtils {

    /**
     * 由 LPLiveActivity 设置
     */
    public static Context mContext;

    /**
     * 宿主应用的版本号，取不到时为 0
     */
    public static int getVersionCode() {
        Context context = mContext != null ? mContext : LPAppContext.getInstance();
        if (context == null) {
            // No context from either source means no lookup is possible.
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

/*
 * Static helpers for reading and comparing the app's version string.
 */
package com.pridevik.managers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class ConfigManager {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }

    /**
     * ver1 高于 ver2 时返回 true（按 "." 分段逐段比较数字）
     */
    public static boolean compareVersion(String ver1, String ver2) {
        if (ver1 == null || ver2 == null) {
            return false;
        }
        String[] a = ver1.split("\\."), b = ver2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing segments count as 0. "1.10" vs "1.9" is true because 10 > 9, while "1.2" vs
            // "1.2.0" is equal and so returns false.
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A non-numeric segment such as "2b" counts as 0.
            return 0;
        }
    }
}

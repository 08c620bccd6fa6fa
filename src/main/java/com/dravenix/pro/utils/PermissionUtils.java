/*
 * Static helpers that answer permission questions by looping over a list and stopping at the first
 * decisive entry: whether all results are granted, whether all permissions are held by the
 * context, or whether any permission needs a rationale. The dispatcher uses them to choose between
 * calling back at once, showing a hint and requesting, and to turn request results into agree or
 * disagree.
 */
package com.dravenix.pro.utils;

import com.pridevik.managers.LogManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;

/**
 * 判断权限
 */
public class PermissionUtils {

    /**
     * 判断权限集合
     *
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissions(int... grantResults) {
        // Returns false at the first result that is not granted. An empty array returns false.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            //判断此次授权的结果是否为granted
            LogManager.e("result: " + result + " " + "granted: " + PackageManager.PERMISSION_GRANTED + " deny: " + PackageManager.PERMISSION_DENIED);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断权限集合
     *
     * @param context
     * @param permissions
     * @return
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {

        // Unlike verifyPermissions, an empty list passes the loop and yields true, so
        // hasSelfPermissions(ctx) with no permissions returns true.
        for (String permission : permissions) {
            LogManager.e("permission: " + permission + " " + PermissionChecker.checkSelfPermission(context, permission));
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否需要拒绝禁止提示
     *
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Returns true as soon as one permission needs a rationale: with {CAMERA} denied earlier
        // and its rationale flag true, the result is true. An empty list yields false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否需要拒绝禁止提示
     *
     * @param fragment
     * @param permissions
     * @return
     */
    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        // Same rule as the Activity overload, but the rationale flag comes from the Fragment.
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private PermissionUtils() {
    }
}

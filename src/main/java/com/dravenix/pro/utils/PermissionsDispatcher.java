/*
 * Maps a fixed request code to a permission group and a hint text, checks whether the activity
 * already holds that group, and either calls the registered listener right away or asks the system
 * for the permissions with that same code. The host activity must forward its
 * onRequestPermissionsResult to this class, which turns the grant results into agreePermission or
 * disagreePermission for the code. The listener lives on one shared instance, so
 * setPermissionListener has to be called before checkPermission, and the last listener set
 * receives every callback.
 */
package com.dravenix.pro.utils;

import com.pridevik.managers.LogManager;
import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

/**
 * Android 6.0 授权调用，使用注意事项：
 * 《1》：Activity需重写onRequestPermissionsResult()方法，并在其中调用本类的onRequestPermissionsResult()；
 * 《2》：在PermissionsDispatcher中添加权限信息，在checkPermission中添加requestCode；
 * 《3》：调用示例：
 * PermissionsDispatcher.getInstance().checkPermission(XxActivity.this,PermissionsDispatcher.必要信息);
 * PermissionsDispatcher.getInstance().onRequestPermissionsResult(XxActivity.this,requestCode,grantResults);
 * 《4》：指定参数PermissionsDispatcher.REQUEST_XX_XX,再在回调的地方使用requestCode调用请求的方法即可。
 */
public class PermissionsDispatcher {
    private static PermissionsDispatcher dispatcher;

    private PermissionsDispatcher() {
    }

    public static PermissionsDispatcher getInstance() {
        // Created on first use; after that, all callers share this instance and its listener.
        if (dispatcher == null) {
            dispatcher = new PermissionsDispatcher();
        }
        return dispatcher;
    }

    //permission拓展
    private static final String[] PERMISSION_SHOWCAMERA = {
            Manifest.permission.CAMERA
    };
    private static final String[] PERMISSION_SHOWCONTACTS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    private static final String[] PERMISSION_SHOWCALLPHONE = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * Each code both selects the permission group in checkPermission and is passed to
     * requestPermissions, so the system echoes it back to onRequestPermissionsResult.
     */
    public static final int REQUEST_SHOWCAMERA = 0;
    public static final int REQUEST_SHOWCONTACTS = 1;
    public static final int REQUEST_SHOWCALLPHONE = 2;

    //接口回调，判断是否同意
    private onPermissionListener permissionListener;

    public interface onPermissionListener {

        /**
         * 同意权限
         *
         * @param requestCode 请求码
         */
        void agreePermission(int requestCode);

        /**
         * 不同意权限
         *
         * @param requestCode 请求码
         */
        void disagreePermission(int requestCode);
    }

    /**
     * 设置权限回调监听
     *
     * @param permissionListener 回调接口
     */
    public void setPermissionListener(onPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * 检查权限
     * 仅在调用需要权限的方法前使用：已授权则直接回调，否则请求权限
     *
     * @param context
     * @param requestCode
     */
    public void checkPermission(Activity context, int requestCode) {
        String[] PERMISSIONS = null;
        String toast = null;
        // Only the camera, contacts and call-phone codes are mapped here. Any other code leaves PERMISSIONS
        // and toast null.
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                PERMISSIONS = PERMISSION_SHOWCAMERA;
                toast = "请允许星影访问相机权限";
                break;
            case REQUEST_SHOWCONTACTS:
                PERMISSIONS = PERMISSION_SHOWCONTACTS;
                toast = "请允许星影访问联系人权限";
                break;
            case REQUEST_SHOWCALLPHONE:
                PERMISSIONS = PERMISSION_SHOWCALLPHONE;
                toast = "请允许星影访问拨打电话权限";
                break;
            default:
                break;
        }
        //监听器
        if (permissionListener != null) {
            // If the group is already granted, the listener gets agreePermission synchronously and
            // no system dialog is shown.
            if (PermissionUtils.hasSelfPermissions(context, PERMISSIONS)) {
                permissionListener.agreePermission(requestCode);
            } else {
                // A rationale is expected after an earlier denial, so the hint toast appears only
                // in that case; the request below is issued either way.
                if (PermissionUtils.shouldShowRequestPermissionRationale(context, PERMISSIONS)) {
                    LogManager.e("用户取消两次授权");
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                }
                //请求授权
                LogManager.e(requestCode + " " + PERMISSIONS[0]);
                // The result arrives later through the activity's callback, not as a return value
                // of this method.
                ActivityCompat.requestPermissions(context, PERMISSIONS, requestCode);
            }
        } else {
            LogManager.e("You need setListener!!!");
        }
    }

    /**
     * 回调处理检查授权
     *
     * @param context
     * @param requestCode
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, int[] grantResults) {
        //监听器
        if (permissionListener != null) {
            // An empty grantResults array counts as refusal because verifyPermissions returns
            // false for it, so an interrupted request ends in disagreePermission.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                LogManager.e("点击同意？" + requestCode);
                permissionListener.agreePermission(requestCode);
            } else {
                LogManager.e("点击不同意了？" + requestCode);
                permissionListener.disagreePermission(requestCode);
            }
        } else {
            LogManager.e("You need setListener!!!");
        }
    }
}

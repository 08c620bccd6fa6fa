/*
 * Base activity that runs a fixed template. onCreate registers a local receiver and calls the
 * setup hooks in order. onResume runs reloadView once if a refresh was flagged, and onDestroy
 * tears everything down. Subclasses override only the hooks they need, since every hook here is
 * empty.
 */
package com.pridevik.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.utils.FrameConstant;

/**
 * 页面基类：onCreate 中依次调用 onInitVariable、onInitView、onRequestData、onLoadData，
 * 销毁时调用 onUnLoadData 并取消本页面发出的请求（请求以 hashCode() 为标记）。
 */
public abstract class BaseActivity extends FragmentActivity {
    /** 页面处于前台，可以弹出对话框 */
    public boolean canShowDlg;
    /** 回到前台时需要刷新（reloadView） */
    public boolean updateSpeActivity;
    private boolean swipeBack;
    /** 登入、登出后（ACTION_UPATE_ACTIVITY_SELF）标记回到前台时刷新 */
    private final BroadcastReceiver updateSelfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only raises the flag. The actual refresh waits for the next onResume, so a page in
            // the background is not rebuilt while it is hidden.
            updateSpeActivity = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the hooks run and unregistered in onDestroy, so a broadcast that
        // arrives during setup already sets the flag.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateSelfReceiver, new IntentFilter(FrameConstant.ACTION_UPATE_ACTIVITY_SELF));
        onInitVariable();
        onInitView(savedInstanceState);
        onRequestData();
        onLoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        canShowDlg = true;
        // The flag is cleared before reloadView, so several broadcasts received while paused still
        // cause only one reload.
        if (updateSpeActivity) {
            updateSpeActivity = false;
            reloadView();
        }
    }

    @Override
    protected void onPause() {
        canShowDlg = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // onUnLoadData runs first, while the receiver and pending requests are still in place.
        onUnLoadData();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateSelfReceiver);
        NetJSONManager.getInstance().cancelBySign(hashCode());
        super.onDestroy();
    }

    public void setSwipeBack(boolean swipeBack) {
        this.swipeBack = swipeBack;
    }

    /**
     * 用给定的Intent（带参数）打开cls页面
     */
    public void startActivity(Class<?> cls, Intent intent) {
        // Overwrites any component already set on the intent; the intent must not be null.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void addFregment(int containerId, Fragment fragment, boolean addToBackStack, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container. With a null bundle, the fragment
        // keeps any arguments it already has.
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Unlike commit, this does not throw after state has been saved, but such a transaction
        // can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    protected void onInitVariable() {
    }

    protected void onInitView(Bundle savedInstanceState) {
    }

    protected void onRequestData() {
    }

    protected void onLoadData() {
    }

    protected void onUnLoadData() {
    }

    protected void reloadView() {
    }
}

/*
 * Application that records itself, the screen size and the request header parameters at startup.
 * It tracks every live activity through lifecycle callbacks so that exitApp can finish them all.
 * The static fields are filled in onCreate, so getInstance and getRequestQueue only work after
 * onCreate has run.
 */
package com.pridevik.frame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pridevik.managers.ConfigManager;
import com.pridevik.nohttpjson.NetConstants;
import com.pridevik.utils.FrameConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架Application：保存实例、请求头参数、屏幕尺寸，并记录打开的页面以便整体退出。
 */
public class FrameApplication extends Application {
    private static FrameApplication instance;
    private static final List<Activity> activities = new ArrayList<>();
    private static RequestQueue requestQueue;

    public static FrameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The pixel size is taken once at startup, in whatever orientation the app launched in.
        FrameConstant.SCREEN_WIDTH = metrics.widthPixels;
        FrameConstant.SCREEN_HEIGHT = metrics.heightPixels;
        // 请求头签名参数
        NetConstants.APP_ID = 2;
        NetConstants.CHANNEL_ID = "pro";
        NetConstants.CLIENT_KEY = "YOUR_CLIENT_KEY";
        NetConstants.HEADER = "X-Pro-CheckValue";
        NetConstants.PACKAGE_VERSION = ConfigManager.getVersionName(this);
        // Activities are added on create and removed on destroy, so the list holds those not yet
        // destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }

    /**
     * Volley 请求队列
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created lazily on the first call. The method is synchronized, so concurrent first
            // calls share one queue.
            requestQueue = Volley.newRequestQueue(instance);
        }
        return requestQueue;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public static void exitApp() {
        // Iterates over a copy because finishing an activity leads to onActivityDestroyed removing
        // it from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

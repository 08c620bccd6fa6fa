/*
 * Wraps the running application context in a ContextWrapper singleton, so older code can reach the
 * Volley queue, preferences and server-corrected time. getInstance rebuilds the wrapper whenever
 * the context it wraps is not the framework's current application instance.
 */
package com.dravenix.pro.base;

import android.content.ContextWrapper;

import com.android.volley.RequestQueue;
import com.dravenix.pro.utils.PrefsManager;
import com.pridevik.utils.DateUtil;

import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 旧版应用单例：旧页面通过它取 Volley 请求队列、偏好设置和服务器时间。
 * 运行时的 Application 是 com.pridevik.frame.FrameApplication（ProApplication），这里只包装它。
 */
public class FrameApplication extends ContextWrapper {

    private static FrameApplication instance;

    /** 待加载的图片请求，会话结束时清空 */
    public final Queue<Object> imageQueue = new ConcurrentLinkedQueue<Object>();

    private PrefsManager prefsManager;

    private FrameApplication(android.content.Context base) {
        super(base);
    }

    public static synchronized FrameApplication getInstance() {
        com.pridevik.frame.FrameApplication app = com.pridevik.frame.FrameApplication.getInstance();
        // Compared by identity; a new wrapper also starts without a PrefsManager, so one is
        // rebuilt on next use.
        if (instance == null || instance.getBaseContext() != app) {
            instance = new FrameApplication(app);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return com.pridevik.frame.FrameApplication.getRequestQueue();
    }

    public PrefsManager getPrefsManager() {
        // Built lazily on first use over the wrapped application context.
        if (prefsManager == null) {
            prefsManager = new PrefsManager(getBaseContext());
        }
        return prefsManager;
    }

    /** 以服务器时间为准的当前时间 */
    public Date getServerDate() {
        // The value from DateUtil is used as epoch milliseconds.
        return new Date(DateUtil.getServiceTime(getBaseContext()));
    }
}

/*
 * Provides a base activity for the live module that fixes the start-up order. The layout is set
 * first, then EventBus registration if the subclass opts in, then the four init hooks. Because the
 * layout is already inflated, subclasses can look up views in findViewById with findView. In
 * onDestroy, the activity unregisters only if it opted in and is still registered.
 */
package com.dravenix.live_android_pro.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dravenix.live_android_pro.model.event.LPBaseEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播模块页面基类：设置布局后依次调用 initBundleExtra、findViewById、initListeners、initData。
 */
public abstract class LPBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (isStartEventBus()) {
            // EventBus rejects registering a class with no @Subscribe method; the empty onEvent
            // declared below gives every subclass one, so opting in works even without event
            // handlers of its own.
            EventBus.getDefault().register(this);
        }
        initBundleExtra(savedInstanceState);
        findViewById();
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isStartEventBus() && EventBus.getDefault().isRegistered(this)) {
            // Unregistering before super.onDestroy stops events from being delivered while the
            // activity is torn down.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    protected abstract int getLayoutId();

    /**
     * 是否接收 EventBus 事件
     */
    protected boolean isStartEventBus() {
        return false;
    }

    protected abstract void initBundleExtra(Bundle savedInstanceState);

    /**
     * 查找控件
     */
    protected abstract void findViewById();

    protected abstract void initListeners();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The generic cast lets callers assign without an explicit cast; a wrong target type fails
        // with ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    /**
     * 事件基类的默认接收方法，子类按需增加自己的事件方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LPBaseEventBean event) {
    }
}

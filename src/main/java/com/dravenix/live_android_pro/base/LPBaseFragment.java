/*
 * Provides a base fragment for the live module. It keeps the host Activity from onAttach and
 * inflates getLayoutId in onCreateView, keeping the root view. After the view exists it runs
 * initView, initListener and initData in that order. EventBus registration is opt-in and happens
 * in onCreate, while onDestroy unregisters whenever registered. findViewById searches the kept
 * root, so it only finds views after onCreateView.
 */
package com.dravenix.live_android_pro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenix.live_android_pro.model.event.LPBaseEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播模块 Fragment 基类：视图创建后依次调用 initView、initListener、initData。
 */
public abstract class LPBaseFragment extends Fragment {

    protected Activity mActivity;

    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Stays null when the context is not an Activity.
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated onCreate on the same instance from registering
        // twice, which EventBus refuses with an exception.
        if (isStartEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        // Only registration is checked, not isStartEventBus, so a subclass that registered on its
        // own is unregistered here too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 是否接收 EventBus 事件
     */
    protected boolean isStartEventBus() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Returns null before onCreateView has set the root view.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    /**
     * 事件基类的默认接收方法，子类按需增加自己的事件方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LPBaseEventBean event) {
    }
}

/*
 * Base fragment that runs setup hooks from onCreateView and teardown hooks from onDestroyView and
 * onDestroy. It exposes its host as a BaseActivity.
 */
package com.pridevik.frame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：onCreateView 中依次调用 onInitVariable、onInitView、onViewCreate、onRequestData、onLoadData。
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity context;

    public void setContext(Activity context) {
        // The cast throws ClassCastException if the host is not a BaseActivity.
        this.context = (BaseActivity) context;
    }

    /**
     * 所在的页面
     */
    @Override
    public BaseActivity getContext() {
        // Prefers the activity given to setContext and falls back to the attached activity.
        return (BaseActivity) (context != null ? context : getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = (BaseActivity) getActivity();
        }
        onInitVariable();
        View view = onInitView(inflater, savedInstanceState);
        // onViewCreate is skipped when onInitView returns null, which is the default.
        if (view != null) {
            onViewCreate(view);
        }
        onRequestData();
        onLoadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs each time the view is destroyed, which can happen several times per fragment.
        // onRelease runs once, in onDestroy.
        onUnLoadData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }

    protected void onInitVariable() {
    }

    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    protected void onViewCreate(View view) {
    }

    protected void onRequestData() {
    }

    protected void onLoadData() {
    }

    protected void onUnLoadData() {
    }

    protected void onRelease() {
    }
}

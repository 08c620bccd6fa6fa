/*
 * Shows the account home page in a ProWebView and routes the page's requests and results to the
 * host. The URL comes from Constants in onInitVariable; onLoadData loads it behind a loading
 * dialog, and reloadView loads it again without one. A script call to open the side bar opens the
 * sliding menu when the host is a SlidingMenuActivity. A load error swaps in a failed layout whose
 * tap retries the same URL. Activity results go to the web view and then to the Tencent SDK.
 */
package com.dravenix.pro.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.beans.OpenSideBarBean;
import com.dravenix.pro.jssdk.listener.JSOpenSideBarListener;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.frame.BaseActivity;
import com.pridevik.frame.BaseFragment;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {

    private ProWebView mMineWebView;
    private String accountHomeUrl;
    private View rootView;

    @Override
    protected void onInitVariable() {
        // Read once here; the retry, onLoadData and reloadView all load this stored value.
        accountHomeUrl = Constants.accountHomeUrl;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_my, null);
        mMineWebView = (ProWebView) rootView.findViewById(R.id.webview_my);
        // The host activity must be a BaseActivity, or this cast fails.
        mMineWebView.setValues((BaseActivity) getActivity());
        mMineWebView.setJsOpenSideBarListener(new JSOpenSideBarListener() {
            @Override
            public void openSideBar(OpenSideBarBean bean) {
                // Acts only on a request that carries parameters and asks to open; a request to
                // close is ignored here.
                if (null != bean && null != bean.getBusinessParameters()) {
                    if (getActivity() instanceof SlidingMenuActivity) {
                        if (bean.getBusinessParameters().isOpen()) {
                            ((SlidingMenuActivity) getActivity()).getSlidingMenu().showMenu();
                        }
                    }
                }
            }
        });
        mMineWebView.setErrorListener(new ProWebView.LoadingErrorListener() {
            @Override
            public void onError(int code, String description) {
                // Closes the dialog opened in onLoadData before showing the failed layout.
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMineWebView.load(accountHomeUrl);
                    }
                });
            }
        });

        return rootView;
    }

    @Override
    protected void onLoadData() {
        // Skipped when the URL is empty or the web view is not built yet.
        if (!TextUtils.isEmpty(accountHomeUrl) && null != mMineWebView) {
            DialogUtils.showLoadingDialog(getActivity());
            mMineWebView.load(accountHomeUrl);
        }
    }

    public void reloadView() {
        if (!TextUtils.isEmpty(accountHomeUrl) && null != mMineWebView) {
            mMineWebView.load(accountHomeUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mMineWebView) {
            // The web view gets the result first, then the Tencent SDK below, whose callbacks
            // ignore the outcome.
            mMineWebView.onActivityResult(requestCode, resultCode, data);
        }
        //将结果交给腾讯 SDK 处理
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }
}

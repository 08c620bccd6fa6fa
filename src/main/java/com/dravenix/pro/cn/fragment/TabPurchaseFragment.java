/*
 * Hosts a web page in a fragment and lets that page open the host activity's sliding menu. The
 * page address is set from a constant before the view is built. onInitView creates the web view
 * and wires the side-bar callback. onRequestData starts the first load behind a loading dialog and
 * shows a retry layout on failure. reloadView and onActivityResult reuse the same web view, so
 * each checks it for null first.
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

public class TabPurchaseFragment extends BaseFragment {
    private String url;
    private ProWebView webView;
    private View rootView;

    @Override
    protected void onInitVariable() {
        // Both load paths skip loading when this is empty.
        this.url = Constants.mallIndexUrl;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, Bundle container) {
        rootView = inflater.inflate(R.layout.frag_purchase, null);
        webView = (ProWebView) rootView.findViewById(R.id.webview_purchase);
        webView.setJsOpenSideBarListener(new JSOpenSideBarListener() {
            @Override
            public void openSideBar(OpenSideBarBean openSideBarBean) {
                // The menu opens only if the bean and its parameters are present, the host is a
                // SlidingMenuActivity and isOpen() is true. Any other request is ignored, and the
                // null checks run before isOpen() so a missing payload cannot throw.
                if (null != openSideBarBean && null != openSideBarBean.getBusinessParameters() && (getActivity() instanceof SlidingMenuActivity) && openSideBarBean.getBusinessParameters().isOpen()) {
                    ((SlidingMenuActivity) getActivity()).getSlidingMenu().showMenu();
                }
            }
        });
        // The cast requires the host activity to be a BaseActivity, or this line throws
        // ClassCastException.
        webView.setValues((BaseActivity) getActivity());
        return rootView;
    }

    @Override
    protected void onRequestData() {
        if (!TextUtils.isEmpty(url) && null != webView) {
            DialogUtils.showLoadingDialog(getActivity());
            webView.load(url);
            // On a load error the dialog is closed and the failed layout is shown. Clicking it
            // reloads the same url without showing the dialog again.
            webView.setErrorListener(new ProWebView.LoadingErrorListener() {
                @Override
                public void onError(int errorType, String error) {
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.showLoadingFailedLayout(rootView, R.id.loading_failed_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.load(url);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void onRelease() {

    }

    /**
     * Reloads the same url without the loading dialog or a new error listener.
     */
    public void reloadView() {
        if (!TextUtils.isEmpty(url) && null != webView) {
            webView.load(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the web view only after onInitView has created it.
        if (null != webView) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows a search page by loading a fixed search URL into a ProWebView, with a loading dialog while
 * it loads and a retry layout if loading fails. The URL is stored in onInitVariable and the web
 * view is bound in onInitView, and onRequestData needs both.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.frame.BaseActivity;

/**
 * 搜索主页
 */
public class SearchActivity extends BaseActivity {

    private String url;
    private ProWebView webView;

    @Override
    protected void onInitVariable() {
        url = Constants.searchUrl;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setContentView(R.layout.act_search);
        webView = (ProWebView) findViewById(R.id.webview);
        webView.setValues(SearchActivity.this);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onRequestData() {
        // An empty URL leaves the page blank, with no dialog shown and no error listener attached.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        webView.load(url);
        webView.setErrorListener(new ProWebView.LoadingErrorListener() {
            @Override
            public void onError(int errCode, String desc) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(SearchActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads the stored url without showing the loading dialog again;
                        // only onRequestData shows that dialog.
                        webView.load(url);
                    }
                });
            }
        });
    }

    @Override
    protected void reloadView() {

    }

    @Override
    protected void onUnLoadData() {

    }
}

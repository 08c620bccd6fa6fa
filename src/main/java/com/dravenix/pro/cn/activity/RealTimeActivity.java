/*
 * Shows a web page whose address arrives in the "LOAD_URL" extra. onRequestData shows a loading
 * dialog and loads the page. If loading fails, the error listener dismisses the dialog and shows a
 * failure layout, and tapping that layout reloads the same URL.
 */
package com.dravenix.pro.cn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.utils.DialogUtils;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.frame.BaseActivity;

public class RealTimeActivity extends BaseActivity {

    private String url;
    private ProWebView webView;

    @Override
    protected void onInitVariable() {
        url = getIntent().getStringExtra("LOAD_URL");
    }

    @Override
    protected void onInitView(Bundle bundle) {
        setContentView(R.layout.act_search);
        webView = findViewById(R.id.webview);
        webView.setValues(this);
        webView.setErrorListener(new ProWebView.LoadingErrorListener() {
            @Override
            public void onError(int errorCode, String description) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showLoadingFailedLayout(RealTimeActivity.this, R.id.loading_failed_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reloads directly and does not show the loading dialog again.
                        webView.load(url);
                    }
                });
            }
        });
    }

    @Override
    protected void onRequestData() {
        // With a missing or empty URL nothing loads and no dialog appears.
        if(TextUtils.isEmpty(url)) return;
        DialogUtils.showLoadingDialog(this);
        webView.load(url);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onUnLoadData() {

    }

    @Override
    protected void reloadView() {

    }
}

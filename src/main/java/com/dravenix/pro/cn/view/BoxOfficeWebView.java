/*
 * A WebView for box-office H5 lists: the page calls setValues, then load with a URL. init turns on
 * JavaScript, DOM storage and UTF-8, and its client routes every link click through Utils.isVisit
 * and, once setValues has been called, closes the loading dialog when a page finishes.
 */
package com.dravenix.pro.cn.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.utils.Utils;

/**
 * 影院/院线票房榜的H5列表（不接JS桥）：同一页面只在地址变化时重新加载，页面加载完关闭加载框
 */
public class BoxOfficeWebView extends WebView {

    private Activity activity;
    private String url;

    public BoxOfficeWebView(Context context) {
        super(context);
        init();
    }

    public BoxOfficeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoxOfficeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setValues(Activity activity) {
        this.activity = activity;
    }

    public void load(String url) {
        // Null is ignored, and the same URL as last time is not reloaded, so repeated calls with
        // one address keep the current page.
        if (url == null || url.equals(this.url)) {
            return;
        }
        this.url = url;
        loadUrl(url);
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        Utils.setWebViewUA(this);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只放行允许访问的地址
                if (Utils.isVisit(url)) {
                    view.loadUrl(url);
                }
                // Returning true keeps the WebView from navigating by itself; allowed links are
                // loaded explicitly above and others are dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Without setValues no dialog is dismissed.
                if (activity != null) {
                    DialogUtils.dismissLoadingDialog();
                }
            }
        });
    }
}

/*
 * Prepares a WebView for the page bridge by enabling JavaScript, setting UTF-8 as the default text
 * encoding, forwarding load progress to an optional listener and exposing an SDKWarp to page
 * scripts under the name "mtime". All setup runs once from the constructor, and with a null
 * WebView nothing is set up and getSDK returns null.
 */
package com.dravenix.jssdk;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravenix.jssdk.jsobj.JSConfigObj;
import com.dravenix.jssdk.listener.JSProgressListener;

/**
 * 中间层SDK控制器
 */

public class JSNativeSDK {
    private SDKWarp sdkWarp;

    private Activity context;
    private JSProgressListener progressListener;
    private WebView webView;
    private JSConfigObj debugObj;

    public SDKWarp getSDK() {
        return sdkWarp != null ? sdkWarp : null;
    }

    public JSNativeSDK(Activity context, WebView webView) {
        this.webView = webView;
        this.context = context;
        this.initWebView();
    }

    public void setProgressListener(JSProgressListener pListener) {
        progressListener = pListener;
    }

    private void initWebView() {
        if (webView != null) {
            webView.requestFocus();
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int pProgress) {
                    // The field is read at each callback, so a listener set after construction
                    // still receives progress, and it is handed the stored webView rather than the
                    // view argument.
                    if (progressListener != null)
                        progressListener.onProgressChanged(webView, pProgress);
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            this.sdkWarp = new SDKWarp(this.context, webView);
            // The bridge object is built before it is registered, so scripts see a fully
            // initialized object under "mtime".
            webView.addJavascriptInterface(this.sdkWarp, "mtime");
        }
    }
}

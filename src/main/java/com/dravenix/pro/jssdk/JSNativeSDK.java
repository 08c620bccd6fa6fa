/*
 * Prepares a WebView for pages that call native code. The constructor enables JavaScript, sets
 * UTF-8 as the default text encoding, forwards load progress to an optional listener and registers
 * an SDKWarp object under the name "mtime". getSDK() returns that SDKWarp. synCookies is a
 * separate static step that turns on cookie acceptance and flushes the cookie store.
 */
package com.dravenix.pro.jssdk;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravenix.pro.jssdk.listener.JSProgressListener;
import com.pridevik.managers.LogManager;

/**
 * 中间层SDK控制器：创建 SDKWarp 并以 "mtime" 注册到 webview，H5 通过 window.mtime.xxx(json) 调用本地方法。
 */
public class JSNativeSDK {

    /** H5 调用本地方法时使用的对象名 */
    public static final String JS_OBJECT_NAME = "mtime";

    /**
     * Stays null when the WebView given to the constructor is null, so getSDK() then returns null.
     */
    private SDKWarp sdkWarp;

    private Activity context;
    private JSProgressListener progressListener;
    private WebView webView;

    public SDKWarp getSDK() {
        return sdkWarp;
    }

    /**
     * All setup runs here, so the WebView is configured as soon as this object exists.
     */
    public JSNativeSDK(Activity context, WebView webView) {
        this.webView = webView;
        this.context = context;
        this.initWebView();
    }

    /**
     * May be called after construction, because the progress callback reads this field each time
     * it fires; null stops forwarding.
     */
    public void setProgressListener(JSProgressListener pListener) {
        progressListener = pListener;
    }

    private void initWebView() {
        if (webView != null) {
            webView.requestFocus();
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int pProgress) {
                    // Passes the stored webView field to the listener, not the view argument.
                    if (progressListener != null)
                        progressListener.onProgressChanged(webView, pProgress);
                }
            });
            WebSettings webSettings = webView.getSettings();
            // Without JavaScript enabled, the page could not reach the object registered below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            this.sdkWarp = new SDKWarp(this.context, webView);
            webView.addJavascriptInterface(this.sdkWarp, JS_OBJECT_NAME);
        }
    }

    /**
     * 同步webview的cookie（5.0以下cookie不会自动持久化，页面加载完成后需手动同步）
     *
     * @param context 上下文
     * @param url     加载完成的页面地址
     */
    @SuppressWarnings("deprecation")
    public static void synCookies(Context context, String url) {
        // createInstance must run before CookieSyncManager.getInstance(), which the sync below
        // uses; the url argument is only written to the log.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        LogManager.d("checkJSSDK", "syn cookies:" + url);
        CookieSyncManager.getInstance().sync();
    }
}

/*
 * Shows an advertisement page in a WebView and decides whether an ad is inside its display window.
 * load turns on JavaScript, sets the user agent through Utils, installs web and chrome clients,
 * then loads the entry's URL. show is a static check on the entry's start time, end time and URL,
 * so it can be called before any view exists.
 */
package com.dravenix.pro.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravenix.pro.base.BaseActivity;
import com.dravenix.pro.bean.ADDetailBean;
import com.dravenix.pro.utils.LogWriter;
import com.dravenix.pro.utils.MTWebChromeClient;
import com.dravenix.pro.utils.Utils;

import java.util.Calendar;
import java.util.TimeZone;

@SuppressLint("SetJavaScriptEnabled")
public class ADWebView extends WebView {
    public enum OpenType{
        TYPE_H5,
        TYPE_NATIVE
    }

    public ADWebView(Context context) {
        super(context);
    }

    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(BaseActivity activity, ADDetailBean entity) {
        boolean isHorizontalScreen = entity.getIsHorizontalScreen();
        String url = entity.getUrl();
        OpenType openType = entity.getIsOpenH5() ? OpenType.TYPE_H5 : OpenType.TYPE_NATIVE;

        this.getSettings().setJavaScriptEnabled(true);

        Utils.setWebViewUA(this);

        // Each handler confirms at once and returns true, so no dialog is shown for it.
        this.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                result.confirm();
                return true;
            }

        });

        this.setWebViewClient(new WebViewClient() {

            // Returns true on every path, so the WebView never navigates to the URL itself; only
            // URLs that pass Utils.isVisit are logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Utils.isVisit(url)) {
                    LogWriter.d("web:"+url);
                    return true;
                } else {
                    return true;
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Logs each resource URL, then defers to the default, which loads it normally.
                LogWriter.d("adweb:"+url);
                return super.shouldInterceptRequest(view, url);
            }


        });
        this.setWebChromeClient(new MTWebChromeClient(activity));
        this.loadUrl(url);
    }

    /**
     * Returns true only when the current time in seconds lies within startDate and endDate, both
     * inclusive, and the URL is non-empty; a null entry gives false.
     */
    public static boolean show(ADDetailBean entity) {
        if (entity != null) {
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = calendar.getTimeZone();
            // Adding the raw zone offset makes types other than "100" compare local wall-clock
            // time counted as if it were UTC; type "100" removes it again and compares plain epoch
            // seconds. Example: at UTC+8 the offset is 28,800,000 ms, so a non-"100" entry sees a
            // time 28,800 s ahead.
            long l = System.currentTimeMillis() + timeZone.getRawOffset();
            if (entity.getType().equalsIgnoreCase("100")) {
                l -= timeZone.getRawOffset();
            }
            long current = l / 1000;

            int start = entity.getStartDate();
            int end = entity.getEndDate();
            if (current <= end && current >= start && !TextUtils.isEmpty(entity.getUrl())) {
                return true;
            }
        }
        return false;
    }
}

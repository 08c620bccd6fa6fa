/*
 * Callback passing a WebView together with its changed progress value.
 */
package com.dravenix.jssdk.listener;

import android.webkit.WebView;

public interface JSProgressListener {
    void onProgressChanged(WebView webView, int progress);
}

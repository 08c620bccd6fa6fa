/*
 * Callback receiving a WebView together with its new progress value as an int.
 */
package com.dravenix.pro.jssdk.listener;

import android.webkit.WebView;

public interface JSProgressListener {

    void onProgressChanged(WebView view, int newProgress);
}

/*
 * Checks the two web screens fed from the startup configuration. SearchActivity loads whatever
 * Constants.searchUrl holds, and loads nothing when it is null. RealTimeActivity loads the URL
 * passed as its "LOAD_URL" extra. A reported load error shows a failure layout, and tapping that
 * layout hides it and loads the URL again. The configuration comes from GeneralActivityTest.fetch.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivityTest;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.widgets.ProWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search and realtime-showtime pages from the start config, with their load-failure retry. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchOpensTheConfiguredSearchPage() {
        StartupConfBean conf = GeneralActivityTest.fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class);
        // searchUrl is a static read when the screen is created, so it must be set before building
        // the activity.
        Constants.searchUrl = conf.getB2bUrls().getSearchUrl();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Constants.searchUrl, shadowOf((ProWebView) search.findViewById(R.id.webview)).getLastLoadedUrl());

        // Being static, the value would carry over into later tests; setting it to null also
        // checks that no page loads then.
        Constants.searchUrl = null;
        SearchActivity blank = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNull(shadowOf((ProWebView) blank.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void realtimeShowsTheShowtimePageAndRetriesAfterAFailure() {
        String showtime = GeneralActivityTest.fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class).getB2bUrls().getShowtimeUrl();
        // The showtime URL reaches the screen only through the "LOAD_URL" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimeActivity.class).putExtra("LOAD_URL", showtime);
        RealTimeActivity realtime = Robolectric.buildActivity(RealTimeActivity.class, intent).setup().get();
        ProWebView webView = realtime.findViewById(R.id.webview);
        assertEquals(showtime, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The error is reported to the screen's own WebViewClient, as a failed host lookup would
        // be.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", showtime);
        View failed = realtime.findViewById(R.id.loading_failed_layout);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Loading another page first means the final assertion can only pass if the retry really
        // loads the showtime URL again.
        webView.loadUrl("about:blank");
        failed.performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(showtime, shadowOf(webView).getLastLoadedUrl());
    }
}

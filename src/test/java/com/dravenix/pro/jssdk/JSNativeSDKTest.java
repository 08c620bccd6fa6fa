/*
 * Tests JSNativeSDK by calling the methods of the object it registers on a WebView under the name
 * mtime, the same way page script would. It then captures what reaches the listeners set through
 * getSDK(). Each test installs a listener that appends to a local list, so the list's size shows
 * how many calls got through and its items show the parsed beans. setUp builds a fresh activity,
 * WebView and SDK for every test. It looks the interface up only after the SDK is constructed,
 * since the lookup reads whatever the WebView holds under that name at that moment.
 */
package com.dravenix.pro.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dravenix.pro.jssdk.beans.JumpTabbarBean;
import com.dravenix.pro.jssdk.beans.LoginNotifyBean;
import com.dravenix.pro.jssdk.beans.MovieDetailBean;
import com.dravenix.pro.jssdk.beans.OpenNewWebviewBean;
import com.dravenix.pro.jssdk.beans.PayCompleteBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Web container and bridge: calls a page makes on window.mtime reach the listeners ProWebView sets. */
@RunWith(RobolectricTestRunner.class)
public class JSNativeSDKTest {

    private Activity activity;
    private WebView webView;
    private JSNativeSDK sdk;
    /** The bridge object as the page sees it: window.mtime */
    private SDKWarp page;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        sdk = new JSNativeSDK(activity, webView);
        // getJavascriptInterface returns the object added under the name mtime. The cast fails at
        // once if the SDK registered an object of another type.
        page = (SDKWarp) shadowOf(webView).getJavascriptInterface("mtime");
    }

    @Test
    public void jumpTabBarReachesListenerWithParsedBean() {
        final List<JumpTabbarBean> got = new ArrayList<>();
        sdk.getSDK().setJumpTabbarListener(got::add);

        // The argument is one JSON envelope holding callbackName, tokenKey and businessParameters.
        // The tab goes in under the key tabBarName but is read back through getTabBarIndex, so the
        // bean binds that key to this getter.
        page.jumpTabBar("{\"callbackName\":\"cb\",\"tokenKey\":\"t1\",\"businessParameters\":"
                + "{\"tabBarName\":\"tab_boxoffice\",\"isClose\":true}}");

        assertEquals(1, got.size());
        assertEquals("tab_boxoffice", got.get(0).getBusinessParameters().getTabBarIndex());
        assertTrue(got.get(0).getBusinessParameters().isClose());
        assertEquals("t1", got.get(0).getTokenKey());
    }

    @Test
    public void openNewWebViewReachesListenerWithUrlAndNavBarFlag() {
        final List<OpenNewWebviewBean> got = new ArrayList<>();
        sdk.getSDK().setOpenNewWebviewListener(got::add);

        // Only businessParameters is sent, yet the listener still fires. So callbackName and
        // tokenKey are not required for this call.
        page.openNewWebView("{\"businessParameters\":{\"newUrl\":\"https://mall.example/index.html\",\"isShowNavBar\":true}}");

        assertEquals("https://mall.example/index.html", got.get(0).getBusinessParameters().getNewUrl());
        assertTrue(got.get(0).getBusinessParameters().isShowNavBar());
    }

    @Test
    public void gotoMovieDetailHandsOnlyTheMovieToListener() {
        final List<MovieDetailBean.MovieDetail> got = new ArrayList<>();
        sdk.getSDK().setMovieDetailListener(got::add);

        // This listener receives MovieDetail, not the whole bean, so the bridge unwraps
        // businessParameters before calling it. The number 218546 comes back unchanged from
        // getMovieID.
        page.gotoMovieDetail("{\"callbackName\":\"cb\",\"businessParameters\":{\"movieID\":218546}}");

        assertEquals(218546, got.get(0).getMovieID());
    }

    @Test
    public void loginNotifyReachesListener() {
        final List<LoginNotifyBean> got = new ArrayList<>();
        sdk.getSDK().setLoginNotifyListener(got::add);

        // The non-ASCII user name checks that text passes through the bridge's parsing unchanged.
        page.loginNotify("{\"businessParameters\":{\"isLogin\":true,\"userName\":\"张三\"}}");

        assertTrue(got.get(0).getBusinessParameters().isLogin());
        assertEquals("张三", got.get(0).getBusinessParameters().getUserName());
    }

    @Test
    public void malformedJsonThrowsAndEmptyArgumentIsDropped() {
        final List<Object> got = new ArrayList<>();
        sdk.getSDK().setJumpTabbarListener(got::add);
        sdk.getSDK().setMovieDetailListener(got::add);

        // A truncated object makes jumpTabBar throw JsonSyntaxException back to the caller. An
        // empty string passed to gotoMovieDetail returns without throwing and calls no listener.
        // Both listeners feed the one list, so its staying empty proves neither was called.
        assertThrows(JsonSyntaxException.class, () -> page.jumpTabBar("{\"businessParameters\":{\"isClose\":"));
        page.gotoMovieDetail("");

        assertTrue(got.isEmpty());
    }

    @Test
    public void payCompleteCallsBackThePageNamedByH5Pay() {
        // The h5Pay call must come before payComplete, because the reply below is addressed to the
        // callbackName and carries the tokenKey sent here. The listener does nothing, since only
        // the state the SDK keeps from this call matters.
        sdk.getSDK().setH5PayListener(bean -> { });
        page.h5Pay("{\"callbackName\":\"payDone\",\"tokenKey\":\"k9\",\"businessParameters\":{\"payType\":2,\"orderString\":\"o=1\"}}");

        PayCompleteBean result = new PayCompleteBean();
        result.setPayResult("9000");
        sdk.getSDK().payComplete(result);
        // Idling the main looper runs any work that was posted, so the reply's URL has been loaded
        // before the WebView's shadow is read.
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(webView).getLastLoadedUrl();
        // The reply is loaded as javascript:payDone(<json>). Cutting the 19-character prefix
        // "javascript:payDone(" and the final parenthesis leaves the JSON object.
        assertTrue(url, url.startsWith("javascript:payDone(") && url.endsWith(")"));
        JsonObject reply = JsonParser.parseString(url.substring("javascript:payDone(".length(), url.length() - 1)).getAsJsonObject();
        // The reply merges values from both calls: tokenKey k9 and payType 2 from h5Pay, and
        // payResult 9000 from the PayCompleteBean. Both values sit under data.
        assertTrue(reply.get("success").getAsBoolean());
        assertEquals("k9", reply.get("tokenKey").getAsString());
        assertEquals(2, reply.getAsJsonObject("data").get("payType").getAsInt());
        assertEquals("9000", reply.getAsJsonObject("data").get("payResult").getAsString());
    }

    @Test
    public void getJSSDKVersionAnswersTheVersion() {
        // Unlike the other calls, getJSSDKVersion returns its reply directly as a JSON string.
        JsonObject reply = JsonParser.parseString(page.getJSSDKVersion("{}")).getAsJsonObject();
        assertTrue(reply.get("success").getAsBoolean());
        assertEquals("v1.0.0", reply.getAsJsonObject("data").get("version").getAsString());
    }

    @Test
    public void dialNumberOpensDialerOnlyWithPhonePermission() {
        String json = "{\"businessParameters\":{\"phoneNumber\":\"01012345678\"}}";
        // Without the CALL_PHONE grant nothing is started. After the grant, the same call starts
        // ACTION_DIAL with a tel: URI built from phoneNumber.
        page.dialNumber(json);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.dialNumber(json);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }
}

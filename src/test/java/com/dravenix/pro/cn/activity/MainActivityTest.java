/*
 * Checks the start screen. It requests the startup configuration and privacy policy, copies the
 * answers into static fields, and opens SlidingMenuActivity whether or not the requests succeed.
 * setUp stores a tab so the guide is skipped. tearDown resets the statics and proxy properties so
 * they do not carry into other tests. nextScreen polls the activity's shadow for the recorded
 * Intent instead of waiting a fixed time.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravenix.pro.constant.Constants;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.FrameConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The start loads the startup config and the privacy policy, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        PrefsManager.getInstance().putString("TAB", "tab_home");  // the guide was done before
    }

    @After
    public void tearDown() {
        Constants.loginUrl = null;
        Constants.mallIndexUrl = null;
        Constants.privacyPolicyBean = null;
        // Clearing these restores direct connections after the failure test routed HTTP through a
        // proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Idles the main looper until the start screen opens the next one (at most 5 s). */
    private static Intent nextScreen(MainActivity activity) throws InterruptedException {
        // Runs up to 200 rounds of 50 ms looper time plus a 25 ms real sleep. If nothing was
        // started, the call below returns null and the caller fails on getComponent.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startFillsConstantsFromConfigAndOpensMainScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent next = nextScreen(activity);

        assertEquals(SlidingMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://api2.boxoffice.example/h5/login", Constants.loginUrl);
        assertEquals("http://api2.boxoffice.example/h5/mall", Constants.mallIndexUrl);
        assertEquals("http://img.cdn.example/get.ashx?uri=", FrameConstant.IMAGE_PROXY_URL);
        assertEquals(60_000L, Constants.realtimeRefreshTime);
        assertEquals(3, Constants.presellDay);
        assertNotNull(Constants.privacyPolicyBean);
    }

    @Test
    public void failedConfigRequestStillOpensMainScreen() throws Exception {
        // No route to the servers: every request goes to a closed port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Sets loopback port 9 as the proxy for plain HTTP, so requests made through the JVM's
        // HTTP stack cannot connect.
        System.setProperty("http.proxyPort", "9");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent next = nextScreen(activity);

        assertEquals(SlidingMenuActivity.class.getName(), next.getComponent().getClassName());
        // After the failure these statics stay null, as tearDown leaves them, which shows nothing
        // was filled.
        assertNull(Constants.loginUrl);
        assertNull(Constants.privacyPolicyBean);
    }
}

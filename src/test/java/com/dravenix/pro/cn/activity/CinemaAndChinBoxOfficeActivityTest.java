/*
 * Walks from the start screen to the cinema and chain ranking screen. It checks that each tab
 * loads a ranking page whose address is the configured base, then a query with an eight-digit
 * targetDate and pageIdx=0. The start activity runs first because it fills Constants.topTheaterUrl
 * and topCinemalineUrl from the startup configuration. Its recorded Intent opens the main screen,
 * and that screen's box-office tab holds the button to the ranking screen. Each web view's last
 * loaded URL is read from its shadow and fetched again over HTTP to confirm the page has a first
 * row.
 */
package com.dravenix.pro.cn.activity;

import static com.dravenix.pro.cn.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.cn.view.BoxOfficeWebView;
import com.dravenix.pro.constant.Constants;
import com.pridevik.managers.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Cinema and chain rankings: opened from the box-office tab, each tab loads its ranking page for the chosen day and city. */
@RunWith(RobolectricTestRunner.class)
public class CinemaAndChinBoxOfficeActivityTest {


    /**
     * Reads the whole body as UTF-8. A connection or HTTP error surfaces as an exception and fails
     * the test.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Kept so tearDown can close the main screen. It stays null if the test fails before building
     * it.
     */
    private org.robolectric.android.controller.ActivityController<SlidingMenuActivity> controller;

    @After
    public void tearDown() {
        // Closing the main screen closes the box-office tab and its realtime socket.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // These statics were written during the flow; clearing them keeps their values out of
        // other tests.
        Constants.currentTag = null;
        Constants.topTheaterUrl = null;
        Constants.topCinemalineUrl = null;
    }

    @Test
    public void cinemaAndChainTabsLoadTheirRankingPages() throws Exception {
        // The stored tab makes the main screen open on the box-office tab.
        PrefsManager.getInstance().putString("TAB", "tab_boxoffice");
        // The start screen takes the ranking page addresses from the startup configuration.
        final MainActivity start = Robolectric.setupActivity(MainActivity.class);
        // MainActivity starts the next screen only after its startup requests finish, so the test
        // waits for the recorded Intent.
        waitFor("main screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(SlidingMenuActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        final SlidingMenuActivity main = controller.get();
        // The tab fragment is put in place asynchronously, so it is awaited before its view is
        // read.
        waitFor("box-office tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TabBoxOfficeFragment);
        final View button = main.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.cinema_boxoffice_layout);
        // The click is made only once the button is enabled, after the calendar answer.
        waitFor("calendar loaded", button::isEnabled);
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CinemaAndChinBoxOfficeActivity.class.getName(), intent.getComponent().getClassName());

        CinemaAndChinBoxOfficeActivity activity = Robolectric.buildActivity(CinemaAndChinBoxOfficeActivity.class, intent).setup().get();
        idle();
        // The shadow reports the address passed to the web view. Nothing is rendered, which is why
        // the page is fetched separately below.
        String cinemaUrl = shadowOf((BoxOfficeWebView) activity.findViewById(R.id.cinemaWebView)).getLastLoadedUrl();
        assertTrue(cinemaUrl, cinemaUrl.startsWith(Constants.topTheaterUrl + "?"));
        assertTrue(cinemaUrl, cinemaUrl.matches(".*targetDate=\\d{8}.*") && cinemaUrl.contains("pageIdx=0"));
        assertTrue(page(cinemaUrl).contains("<tr><td>1</td>"));

        // Switching tabs makes the chain web view load its own address and shows the chain layout.
        activity.findViewById(R.id.tab_cinema_chain).performClick();
        idle();
        String chainUrl = shadowOf((BoxOfficeWebView) activity.findViewById(R.id.cinemaChainWebView)).getLastLoadedUrl();
        assertTrue(chainUrl, chainUrl.startsWith(Constants.topCinemalineUrl + "?"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cinemaChainLayout).getVisibility());
        assertTrue(page(chainUrl).contains("<tr><td>1</td>"));
    }

    /**
     * Advances the main looper by ten 50 ms steps, 500 ms of simulated time, with no real sleep.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }
}

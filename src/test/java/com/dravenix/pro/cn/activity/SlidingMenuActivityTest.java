/*
 * Drives the main sliding-menu screen under Robolectric and checks four things: which content
 * fragment it shows, how it reacts to sign-in and picture results coming back from child
 * activities, whether each menu item switches screens, and the update dialog. The screen is either
 * built with no intent (start) or from the intent MainActivity launches (startFromTheStart). The
 * stored TAB preference picks the first fragment, and Constants.currentTag records that choice;
 * tearDown resets it so the next test starts clean. Asynchronous work is waited out by idle, which
 * advances the main looper in 50 ms steps and sleeps between steps so background threads can post
 * back.
 */
package com.dravenix.pro.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.dravenix.pro.R;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.activity.PictureSelectActivity;
import com.dravenix.pro.adapter.PictureSelectAdapter;
import com.dravenix.pro.bean.PictureSelectImageBean;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.cn.fragment.DataAnalysisFragment;
import com.dravenix.pro.cn.fragment.MyFragment;
import com.dravenix.pro.cn.fragment.NewsListFragment;
import com.dravenix.pro.cn.fragment.TabBoxOfficeFragment;
import com.dravenix.pro.cn.fragment.TabCalendarFragment;
import com.dravenix.pro.cn.fragment.TabFilmCompareFragment;
import com.dravenix.pro.cn.fragment.TabHomeFragment;
import com.dravenix.pro.cn.fragment.TabPopularFragment;
import com.dravenix.pro.cn.fragment.TabPurchaseFragment;
import com.dravenix.pro.cn.fragment.TicketPromotionFragment;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.SDKWarp;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.ProWebView;
import com.pridevik.managers.CacheManager;
import com.pridevik.managers.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The main shell: stored start tab, the menu's content screens, reload after sign-in, picture results to the mall page, the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuActivityTest {

    /**
     * Set by start or startFromTheStart and used by tearDown, so every test must create the
     * activity through one of them.
     */
    private ActivityController<SlidingMenuActivity> controller;

    /**
     * Builds the activity with no intent and runs it to resumed, so the start tab comes only from
     * what the preferences hold.
     */
    private SlidingMenuActivity start() {
        controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();  // the content screens stop their sockets and timers
        // currentTag is static and would otherwise carry the last tab into the next test.
        Constants.currentTag = null;
    }

    /** The program's start: the start screen loads the startup config, then opens the shell on the stored tab. */
    private SlidingMenuActivity startFromTheStart(String storedTab) {
        // Written before MainActivity is created so the shell it launches reads this tab.
        PrefsManager.getInstance().putString("TAB", storedTab);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The shell's intent is not queued right after setup, so it is polled;
        // peekNextStartedActivity leaves it queued for getNextStartedActivity below.
        StandInServer.waitFor("main screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Building the shell from MainActivity's own intent passes on whatever extras MainActivity
        // set, as at a real start.
        controller = Robolectric.buildActivity(SlidingMenuActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static SDKWarp page(ProWebView webView) {
        // The web view's JavaScript bridge registered under the name mtime; calling its methods
        // directly has the same effect as the page calling them from script.
        return (SDKWarp) shadowOf(webView).getJavascriptInterface("mtime");
    }

    private static void idle(int steps) throws InterruptedException {
        // Each step runs main-looper tasks due within the next 50 ms of virtual time, then sleeps
        // 25 ms so network threads can finish and post results; idle(4) covers 200 ms virtual time
        // and about 100 ms real time.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    private static Fragment content(SlidingMenuActivity activity) {
        // The fragment in the content container, which is the screen the menu last switched to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The update dialog once the stand-in server has answered (at most 5 s), or null. */
    private static CustomDialog updateDialog() throws InterruptedException {
        // 200 rounds of idle(1) give 5 s of real sleep and 10 s of looper time; the first matching
        // dialog is returned.
        for (int i = 0; i < 200; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Matched by title text as well as type, so other CustomDialogs shown at start do
                // not count.
                if (d instanceof CustomDialog && d.isShowing()
                        && "发现新版本 3.2.0".equals(((CustomDialog) d).getTitleText().getText().toString())) {
                    return (CustomDialog) d;
                }
            }
            idle(1);
        }
        return null;
    }

    @Test
    public void storedTabOpensThatTab() throws Exception {
        PrefsManager.getInstance().putString("TAB", "tab_purchase");
        SlidingMenuActivity activity = start();
        idle(4);

        // The stored tag, the shown fragment and the mall item's highlight are checked together,
        // since a purchase start must set all three.
        assertTrue(content(activity) instanceof TabPurchaseFragment);
        assertEquals("tab_purchase", Constants.currentTag);
        assertTrue(activity.findViewById(R.id.mall).isSelected());
    }

    @Test
    public void storedMeTabOpensTheAccountPageAtStart() {
        SlidingMenuActivity activity = startFromTheStart("tab_me");
        StandInServer.waitFor("account page", () -> content(activity) instanceof MyFragment);

        // Opening the me tab loads the account home page into its own web view.
        assertEquals(Constants.accountHomeUrl, shadowOf((ProWebView) activity.findViewById(R.id.webview_my)).getLastLoadedUrl());
        assertEquals("tab_me", Constants.currentTag);
        assertTrue(activity.findViewById(R.id.user_center).isSelected());
        // Only the chosen item is highlighted; home, the default, must be cleared.
        assertFalse(activity.findViewById(R.id.home).isSelected());
    }

    @Test
    public void signingInInAWebWindowReloadsTheMallPage() throws Exception {
        SlidingMenuActivity activity = startFromTheStart("tab_purchase");
        ProWebView mall = activity.findViewById(R.id.webview_purchase);
        page(mall).webviewIsLoaded();  // the loaded page greets the bridge, which answers in the page
        // The bridge answers by loading a javascript: URL, which shows the greeting worked; the
        // mall's last URL is compared again after login.
        assertTrue(shadowOf(mall).getLastLoadedUrl().startsWith("javascript:"));

        activity.getSlidingMenu().showMenu();
        activity.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The shell is paused and stopped as when another activity covers it, so its return path
        // runs in restart and resume below.
        controller.pause().stop();
        GeneralActivity window = Robolectric.buildActivity(GeneralActivity.class, login).setup().get();
        StandInServer.signInAsCinemaUser();  // the login page's form and its session cookie
        // The login page reports success through the bridge with isLogin true, which tells the
        // program the user has signed in.
        page((ProWebView) window.findViewById(R.id.content_view)).loginNotify("{\"businessParameters\":{\"isLogin\":true}}");
        idle(2);
        window.finish();
        // Returning the shell to the front is what triggers the reload, so the mall's last URL
        // should go back to mallIndexUrl.
        controller.restart().resume();
        idle(4);

        assertEquals(Constants.mallIndexUrl, shadowOf(mall).getLastLoadedUrl());
        // Clears the session so later tests begin signed out; this runs only if the assertion
        // above passed.
        StandInServer.signOut();
    }

    @Test
    public void pictureChosenOnTheMallPageReachesThePage() throws Exception {
        SlidingMenuActivity activity = startFromTheStart("tab_purchase");
        ProWebView mall = activity.findViewById(R.id.webview_purchase);
        // The page asks for one jpg picture; picked is the script function the result must reach,
        // which the final wait looks for.
        page(mall).chooseImage("{\"callbackName\":\"picked\",\"tokenKey\":\"t9\",\"businessParameters\":{\"count\":1,\"uploadType\":1,\"imageFileType\":\"jpg\"}}");
        Intent pick = shadowOf(activity).getNextStartedActivity();

        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        File file = new File(picker.getCacheDir(), "poster.jpg");
        // An 8x8 JPEG is written to the picker's cache so the upload has a real file with a
        // nonzero length.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView grid = picker.findViewById(R.id.picture_grid);
        ((PictureSelectAdapter) grid.getAdapter()).setList(new ArrayList<>(Arrays.asList(new PictureSelectImageBean(null),
                new PictureSelectImageBean("相册", file.length(), "poster.jpg", file.getPath(), false))));
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.picture_upload).performClick();
        // The picker uploads the chosen file and finishes when done, so isFinishing is polled.
        StandInServer.waitFor("upload", picker::isFinishing);
        // Hands the picker's result to the shell as the system would; the shell passes it on to
        // the mall page.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The result reaches the page as a javascript:picked(...) call that carries the uploaded
        // picture's address.
        StandInServer.waitFor("page callback", () -> String.valueOf(shadowOf(mall).getLastLoadedUrl()).startsWith("javascript:picked("));
        assertTrue(shadowOf(mall).getLastLoadedUrl().contains("http://img.cdn.example/upload/"));
    }

    @Test
    public void menuOpensEachContentScreen() throws Exception {
        SlidingMenuActivity activity = start();
        idle(4);
        assertTrue(content(activity) instanceof TabHomeFragment);

        // items and screens are parallel arrays: clicking items[i] must show screens[i]. The list
        // ends on home, so the last step also checks the return to the start screen.
        int[] items = {R.id.box_office, R.id.mall, R.id.hot_list, R.id.show_calendar, R.id.news,
                R.id.compare, R.id.analysis, R.id.left_menu_ticket_promotion, R.id.iv_head, R.id.home};
        Class<?>[] screens = {TabBoxOfficeFragment.class, TabPurchaseFragment.class, TabPopularFragment.class,
                TabCalendarFragment.class, NewsListFragment.class, TabFilmCompareFragment.class,
                DataAnalysisFragment.class, TicketPromotionFragment.class, MyFragment.class, TabHomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            // The menu is opened before each click because a selection closes it, as the last
            // assertion in the loop checks.
            activity.getSlidingMenu().showMenu();
            activity.findViewById(items[i]).performClick();
            // 20 idle steps give each screen 1 s of looper time to load.
            idle(20);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(content(activity)));
            assertFalse(activity.getSlidingMenu().isMenuShowing());
        }
    }

    @Test
    public void necessaryUpdateShowsDialogThatCannotBeDeclined() throws Exception {
        ShadowBuild.setModel("PRO-T1");  // the stand-in forces 3.2.0 on this model
        start();
        CustomDialog dialog = updateDialog();

        assertNotNull(dialog);
        // A forced update hides the cancel button and cannot be dismissed by back or an outside
        // touch.
        assertEquals(View.GONE, dialog.getBtnCancel().getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void optionalUpdateCanBePutOff() throws Exception {
        // the "later" choice is kept in the file cache on the external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reports space on the external storage directory so the cache can write its file there.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        start();
        CustomDialog dialog = updateDialog();

        assertNotNull(dialog);
        dialog.getBtnCancel().performClick();
        assertFalse(dialog.isShowing());
        // Declining the update writes the app_update_dialog_show entry; only its presence is
        // checked, not its value.
        assertNotNull(CacheManager.getInstance(dialog.getContext()).getAsString("app_update_dialog_show"));
    }
}

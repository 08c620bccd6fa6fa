/*
 * End-to-end Robolectric tests of the live room. Each test marks the network as connected Wi-Fi
 * and reads the startup configuration for the login and mall URLs. It then opens a web page whose
 * JavaScript bridge starts the live room and builds the room from the intent the bridge fired.
 * Helpers find the player fragment and tab pages once their views exist, count and fetch list rows
 * past the refresh header, and trigger load-more. Every controller opened is kept so tearDown can
 * pause, stop and destroy it, and tearDown also closes any extra socket a test opened.
 */
package com.dravenix.live_android_pro.logic.main;

import static com.dravenix.pro.activity.GeneralActivityTest.await;
import static com.dravenix.pro.activity.GeneralActivityTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.base.views.LPEditTextDialog;
import com.dravenix.live_android_pro.logic.comment.LPCommentFragment;
import com.dravenix.live_android_pro.logic.live.LPLivingFragment;
import com.dravenix.live_android_pro.logic.shoplist.LPShopListFragment;
import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.dravenix.pro.activity.GeneralActivity;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.SDKWarp;
import com.dravenix.pro.widgets.ProWebView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pridevik.managers.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Against the stand-in server: a page's startLive bridge call opens the live room, which loads its
 * detail, plays the stream, lists goods and comments, posts comments (through the login page when signed
 * out) and follows the signals the live connector pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class LPLiveActivityTest {

    /**
     * Controllers in opening order; enterLiveRoom relies on the last one being the room.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * A second connector connection used as the broadcasting side in the signal test; it stays
     * null in the other tests.
     */
    private Socket anchor;

    @Before
    public void setUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports connected Wi-Fi, so code that checks connectivity before requesting goes ahead.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // fetch and await come from GeneralActivityTest; the two URLs are copied into Constants,
        // where the app reads them.
        StartupConfBean conf = fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class);
        Constants.loginUrl = conf.getLoginUrls().getLoginUrl();
        Constants.mallIndexUrl = conf.getB2bUrls().getMallIndexUrl();
    }

    @After
    public void tearDown() {
        if (anchor != null) {
            anchor.close();
        }
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** A mall page calls window.mtime.startLive; the room ProWebView starts is set up like the system would. */
    private LPLiveActivity enter(int liveId, String cookie) {
        // The session cookie is stored before the page opens; an empty value leads to the login
        // page on posting, as the comment test shows.
        PrefsManager.getInstance().putString("Set-Cookie", cookie);
        ActivityController<GeneralActivity> web = Robolectric.buildActivity(GeneralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class).putExtra("LOAD_URL", Constants.mallIndexUrl)).setup();
        opened.add(web);
        // Gets the object the WebView exposes to JavaScript under mtime, so the test can call
        // startLive the way the page would.
        SDKWarp page = (SDKWarp) shadowOf((WebView) web.get().findViewById(com.dravenix.R.id.content_view)).getJavascriptInterface("mtime");
        // JSON payload of the bridge call, in which liveID picks the live; another test passes 99,
        // which the server does not know.
        page.startLive("{\"businessParameters\":{\"liveID\":" + liveId + ",\"locationID\":290,\"userID\":90001,\"userName\":\"星辰影城\",\"userAvatar\":\"\"}}");
        // Runs posted main-thread work so the bridge's activity start has happened before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The room is built from the intent that was actually started, after checking that it
        // targets LPLiveActivity.
        ActivityController<LPLiveActivity> room = Robolectric.buildActivity(LPLiveActivity.class, nextStarted(LPLiveActivity.class.getName())).setup();
        opened.add(room);
        return room.get();
    }

    /** The live room once its player is in place; its window loses and regains focus, which resumes the player. */
    private LPLiveActivity enterLiveRoom(String cookie) {
        LPLiveActivity room = enter(1, cookie);
        // The player fragment is placed only after the detail loads, so this polls until the
        // fragment has a view.
        await(() -> living(room) != null);
        ActivityController<?> c = opened.get(opened.size() - 1);
        // Focus changes go to the room's controller, the last one opened.
        c.windowFocusChanged(false);
        c.windowFocusChanged(true);
        return room;
    }

    private static Intent nextStarted(String className) {
        // Takes the next recorded started intent and asserts its target class; if none was
        // recorded, the null intent makes the call fail.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(className, i.getComponent().getClassName());
        return i;
    }

    private static LPLivingFragment living(LPLiveActivity room) {
        Fragment f = room.getSupportFragmentManager().findFragmentById(R.id.layout_live_player_container);
        // Null until the container holds an LPLivingFragment with a created view, so callers can
        // poll it; after a replacement it returns the new instance.
        return f instanceof LPLivingFragment && f.getView() != null ? (LPLivingFragment) f : null;
    }

    private static <T extends Fragment> T page(FragmentActivity room, Class<T> type) {
        // Returns the first fragment of the type whose view exists, skipping tab pages not yet
        // created.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Rows of an XRecyclerView without its refresh header and load-more footer. */
    private static int rows(RecyclerView list) {
        // Item count minus the fixed header and footer items, so 5 items means 3 rows; 0 when
        // there is no adapter yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    private static View row(RecyclerView list, int index) {
        // The adapter position is index + 1 because of the header at position 0. Scrolling and
        // then letting the looper run 100 ms lays out the holder, so the lookup does not return
        // null.
        list.scrollToPosition(index + 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static void loadMore(RecyclerView list) {
        // Scrolls to the footer, then reports the scroll as idle so the list's scroll-state
        // handling can start a load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void theRoomLoadsItsDetailAndPlaysTheLiveStream() {
        LPLiveActivity room = enterLiveRoom("");
        // The detail model the room passed to the player fragment as its argument.
        LiveInfoDescriptionModel info = living(room).getArguments().getParcelable(LPLivingFragment.ARG_KEY);
        assertEquals("room1", info.roomNum);

        View root = living(room).getView();
        PLVideoTextureView player = root.findViewById(R.id.frag_live_video);
        // Polls until the player reports playing; the loading and error overlays must be hidden by
        // then.
        await(player::isPlaying);
        assertEquals(View.GONE, root.findViewById(R.id.frag_live_loading).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.frag_live_error).getVisibility());
    }

    @Test
    public void anUnknownLiveShowsTheServersMessageWithARetry() {
        // This does not use enterLiveRoom, because no player fragment ever appears for this live.
        LPLiveActivity room = enter(99, "");
        TextView text = room.findViewById(com.dravenix.emptyview.R.id.layout_empty_pager_txt);
        await(() -> "直播不存在".contentEquals(text.getText()));
        assertNull(living(room));
    }

    @Test
    public void goodsShowTheFirstPageAndOpenTheMallInTheWebContainer() {
        LPLiveActivity room = enterLiveRoom("");
        await(() -> page(room, LPShopListFragment.class) != null);
        RecyclerView goods = page(room, LPShopListFragment.class).getView().findViewById(R.id.rv_shop_list);
        // The first page holds three goods.
        await(() -> rows(goods) == 3);
        // the goods tab asks for page 1 only; pulling for more just ends the indicator
        loadMore(goods);
        // Lets any follow-up work finish, so an unchanged count shows no second page was appended.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(goods));

        View first = row(goods, 0);
        assertEquals("星河守望者", ((TextView) first.findViewById(R.id.tv_layout_shop_list_title)).getText().toString());
        // Clicking the title area starts the web container with a mall link for that item.
        first.findViewById(R.id.ll_lp_shop_list_title).performClick();
        Intent mall = nextStarted(GeneralActivity.class.getName());
        assertTrue(mall.getStringExtra("LOAD_URL").startsWith("http://api2.boxoffice.example/h5/mall?movie="));
    }

    @Test
    public void commentsPageAndAPostGoesThroughTheLoginPageFirst() throws Exception {
        LPLiveActivity room = enterLiveRoom("");
        await(() -> page(room, LPCommentFragment.class) != null);
        ((ViewPager) room.findViewById(R.id.layout_live_pager)).setCurrentItem(1);
        RecyclerView comments = page(room, LPCommentFragment.class).getView().findViewById(R.id.rv_comment_list);
        // The first page holds ten comments; load more must then add rows.
        await(() -> rows(comments) == 10);
        loadMore(comments);
        await(() -> rows(comments) > 10);

        // Opens the input dialog, which is then found by its fragment tag.
        room.findViewById(R.id.ll_chat_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = ((LPEditTextDialog) room.getSupportFragmentManager().findFragmentByTag("lp_base_bottom_dialog")).getView();
        // A timestamp makes the text unique, so the new row can be told apart from existing
        // comments.
        String text = "开播啦 " + System.currentTimeMillis();
        ((EditText) panel.findViewById(R.id.livesdk_intputpanel_edit)).setText(text);
        // While signed out, sending opens the login page in the web container instead of posting.
        panel.findViewById(R.id.livesdk_intputpanel_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.loginUrl, nextStarted(GeneralActivity.class.getName()).getStringExtra("LOAD_URL"));

        // signed in on the login page; the menu's login check hands the new cookie back to the room
        PrefsManager.getInstance().putString("Set-Cookie", signIn());
        // With a session cookie and user info in place, the same send button now posts the
        // comment.
        ProWebView.updateUserInfo(90001, "星辰影城", null);
        panel.findViewById(R.id.livesdk_intputpanel_btn_send).performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment appears as the first row.
        await(() -> rows(comments) > 0 && text.equals(((TextView) row(comments, 0).findViewById(R.id.tv_comment_content)).getText().toString()));
        assertEquals("星辰影城", ((TextView) row(comments, 0).findViewById(R.id.tv_comment_username)).getText().toString());
    }

    @Test
    public void signalsPushedThroughTheConnectorChangeTheRoom() throws Exception {
        LPLiveActivity room = enterLiveRoom("");
        // Kept so the test can later check that the room placed a different fragment instance.
        LPLivingFragment before = living(room);
        LiveInfoDescriptionModel info = before.getArguments().getParcelable(LPLivingFragment.ARG_KEY);

        // the studio side: another connection to the connector, signed in with a token of the same live
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own connection instead of sharing one with the room's
        // socket in the same process.
        options.forceNew = true;
        anchor = IO.socket("https://live-connector.example", options);
        // On connect it authenticates with the live's IM token taken from the detail model.
        anchor.on(Socket.EVENT_CONNECT, args -> anchor.emit("auth", json("token", info.imToken)));
        anchor.connect();

        // address switch of the playing video: the room toasts the message (sent until the room has joined)
        JSONObject params = new JSONObject().put("videoId", info.getVideoId()).put("showMsg", "主机位已切换");
        // Counter so the signal is re-sent only on every tenth poll while waiting for the toast.
        int[] tick = new int[1];
        await(() -> {
            if (anchor.connected() && tick[0]++ % 10 == 0) {
                // Signal code 102, carrying the videoId and showMsg params.
                anchor.emit("signal", signal(102, info.roomNum, params));
            }
            return "主机位已切换".equals(ShadowToast.getTextOfLatestToast());
        });
        // live status changed: the room reloads its detail and places a new player
        anchor.emit("signal", signal(104, info.roomNum, new JSONObject()));
        // Passes once a new LPLivingFragment instance with a view has replaced the one captured
        // before.
        await(() -> living(room) != null && living(room) != before);
    }

    private static JSONObject json(String key, Object value) {
        // A JSONException here becomes an AssertionError, so callers need no checked-exception
        // handling.
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject signal(int code, String roomNum, JSONObject params) {
        try {
            // Signal body with the fields cmdCode, roomNum and cmdParams.
            return new JSONObject().put("cmdCode", code).put("roomNum", roomNum).put("cmdParams", params);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as the cinema user on the server's login page; returns the session cookie. */
    private static String signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.loginUrl).openConnection();
        // Redirects are off so the cookie is read from the login response itself, not from the
        // page it redirects to.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        // Keeps only the name=value part before the first semicolon and drops attributes such as
        // path; a missing header would throw here.
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }
}

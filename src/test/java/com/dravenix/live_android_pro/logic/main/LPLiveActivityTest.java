package com.dravenix.live_android_pro.logic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.live_android_pro.LPEventListener;
import com.dravenix.live_android_pro.LivePlayerSDK;
import com.dravenix.live_android_pro.base.views.LPEditTextDialog;
import com.dravenix.live_android_pro.error.LPError;
import com.dravenix.live_android_pro.R;
import com.dravenix.live_android_pro.common.LPAppContext;
import com.dravenix.live_android_pro.common.LPServiceApi;
import com.dravenix.live_android_pro.logic.live.LPLivingFragment;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.sun.net.httpserver.HttpServer;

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

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import vic.common.network.AbstractHttpApi;

/**
 * Job 53: JS startLive → LivePlayerSDK.enterLive opens the live room; a room that is live gets the
 * living fragment, whose player is driven by the stream address the live API hands out; a comment
 * is posted only once the host has logged the viewer in.
 */
@RunWith(RobolectricTestRunner.class)
public class LPLiveActivityTest {

    private HttpServer stream;
    private OkHttpClient client;
    private String streamUrl;
    private volatile String posted;
    private volatile String postedCookie;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        stream = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stream.createContext("/live/7.m3u8", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        stream.start();

        // The live API host can't be reached from a test: answer its paths in the client itself.
        LPAppContext.initialize(app);
        Field f = AbstractHttpApi.class.getDeclaredField("client");
        f.setAccessible(true);
        client = (OkHttpClient) f.get(LPServiceApi.getInstance());
        client.interceptors().add(liveApi);
    }

    @After
    public void tearDown() {
        client.interceptors().remove(liveApi);
        stream.stop(0);
    }

    private final Interceptor liveApi = chain -> {
        String path = chain.request().httpUrl().encodedPath();
        String data;
        if (path.startsWith("/live_room/pro/detail")) {
            data = "{\"liveId\":7,\"liveStatus\":2,\"roomNum\":\"r7\",\"imToken\":\"t7\",\"title\":\"首映礼直播\",\"liveCameras\":[{\"id\":70}]}";
        } else if (path.equals("/pro/comment/add")) {
            okio.Buffer body = new okio.Buffer();
            chain.request().body().writeTo(body);
            posted = java.net.URLDecoder.decode(body.readUtf8(), "UTF-8");
            postedCookie = chain.request().header("Cookie");
            data = "{\"id\":3,\"nickname\":\"观众\",\"content\":\"今晚见\"}";
        } else if (path.equals("/live_room/play")) {
            data = "{\"hd\":{\"hlsUrl\":\"" + streamUrl + "\"}}";
        } else {
            data = "{\"list\":[],\"goodsList\":[],\"pager\":{\"hasMore\":false},\"page\":{\"hasMore\":false}}";
        }
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":1,\"data\":" + data + "}"))
                .build();
    };

    private ActivityController<LPLiveActivity> open(String cookies, LPEventListener listener) {
        LivePlayerSDK.enterLive(RuntimeEnvironment.getApplication(), 7, 20261217, "client-1", cookies,
                5, "观众", "h1", null, null, listener);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LPLiveActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LPLiveActivity> controller = Robolectric.buildActivity(LPLiveActivity.class, started).setup();
        assertEquals(7, LPUserAccount.getInstance().getLiveId());
        return controller;
    }

    private LPLivingFragment enterRoom() {
        ActivityController<LPLiveActivity> controller = open("b2b_session=1", null);
        LPLiveActivity activity = controller.get();
        waitFor(() -> living(activity) != null);
        // Focus lost and regained: the activity resumes the living fragment, which fetches the stream.
        controller.windowFocusChanged(false);
        controller.windowFocusChanged(true);
        return living(activity);
    }

    private static LPLivingFragment living(LPLiveActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.layout_live_player_container);
        return f instanceof LPLivingFragment && f.getView() != null ? (LPLivingFragment) f : null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void reachableStreamIsPreparedAndRenders() {
        streamUrl = "http://127.0.0.1:" + stream.getAddress().getPort() + "/live/7.m3u8";
        LPLivingFragment fragment = enterRoom();
        View root = fragment.getView();
        PLVideoTextureView player = root.findViewById(R.id.frag_live_video);

        waitFor(player::isPlaying);
        assertEquals(View.GONE, root.findViewById(R.id.frag_live_loading).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.frag_live_error).getVisibility());
    }

    @Test
    public void emptyStreamAddressShowsThePlayerError() {
        streamUrl = "";
        LPLivingFragment fragment = enterRoom();
        View root = fragment.getView();

        waitFor(() -> root.findViewById(R.id.frag_live_error).getVisibility() == View.VISIBLE);
        assertEquals("无效的 URL", ((TextView) root.findViewById(R.id.view_player_error_prompt)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.frag_live_loading).getVisibility());
        assertTrue(!((PLVideoTextureView) root.findViewById(R.id.frag_live_video)).isPlaying());
    }

    @Test
    public void postingACommentAsksForLoginFirstThenSendsIt() {
        streamUrl = "";
        final LPEventListener.LPResUnLoginListener[] login = new LPEventListener.LPResUnLoginListener[1];
        LPEventListener host = new LPEventListener() {
            @Override
            public void onUnLogin(Context activity, LPResUnLoginListener l) {
                login[0] = l;
            }

            @Override
            public void onError(LPError error) {
            }

            @Override
            public void onShopListSingle(Context context, String liveId) {
            }

            @Override
            public void onShopListAll(Context context, String liveId) {
            }
        };
        LPLiveActivity activity = open("visitor=1", host).get();
        waitFor(() -> activity.findViewById(R.id.ll_chat_bottom_button) != null);
        activity.findViewById(R.id.ll_chat_bottom_button).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("lp_base_bottom_dialog") != null);
        View panel = ((LPEditTextDialog) activity.getSupportFragmentManager().findFragmentByTag("lp_base_bottom_dialog")).getView();
        ((EditText) panel.findViewById(R.id.livesdk_intputpanel_edit)).setText("今晚见");

        panel.findViewById(R.id.livesdk_intputpanel_btn_send).performClick();
        assertTrue(login[0] != null);
        assertNull(posted);

        login[0].onLoginSuccess("b2b_session=9", 5, "观众", "h1");
        panel.findViewById(R.id.livesdk_intputpanel_btn_send).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted, posted.contains("content=今晚见") && posted.contains("liveId=7"));
        assertEquals("b2b_session=9", postedCookie);
    }
}

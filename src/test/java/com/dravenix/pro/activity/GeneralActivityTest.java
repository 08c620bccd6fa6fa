/*
 * Drives GeneralActivity under Robolectric, with the page's bridge calls made directly from the
 * test. Each test opens the activity on a URL from the startup config and takes the SDKWarp object
 * its WebView exposes to JavaScript as mtime. It then calls one bridge method with a JSON string,
 * as page script would, and checks the outcome through Robolectric shadows: broadcasts sent,
 * activities started, dialogs and toasts shown, preferences written, or the last javascript: URL
 * loaded back into the WebView. The @Before step fetches the config over the network and copies
 * its URLs into static Constants fields, so every test needs that request to succeed.
 * PictureSelectActivityTest also uses the static await and fetch helpers.
 */
package com.dravenix.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import com.alipay.sdk.app.PayTask;
import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.IsLoginBean;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.cn.wxapi.WXEntryActivity;
import com.dravenix.pro.constant.Constants;
import com.dravenix.pro.jssdk.SDKWarp;
import com.dravenix.pro.widgets.CustomDialog;
import com.dravenix.pro.widgets.ProWebView;
import com.dravenix.pro.widgets.ShareView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.autolayout.utils.AutoUtils;
import com.pridevik.managers.PrefsManager;
import com.pridevik.utils.FrameConstant;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The web container: pages from the start config in GeneralActivity, and what each bridge call they make leads to. */
@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest {

    /**
     * Startup config reloaded before every test; the poster test also reads its image proxy
     * address from it.
     */
    private StartupConfBean conf;
    /**
     * Kept so a test can drive later lifecycle steps, such as the pause and resume that deliver a
     * pay result.
     */
    private ActivityController<GeneralActivity> controller;
    private GeneralActivity activity;
    /**
     * The container's WebView, whose shadow records the last URL loaded, including javascript:
     * callbacks into the page.
     */
    private ProWebView webView;
    /** window.mtime as the loaded page sees it */
    private SDKWarp page;

    /**
     * Polls done up to 200 times. Each round advances the paused main looper by 50 ms of virtual
     * time and then sleeps 25 ms of real time, so work on network or image threads can finish and
     * post back. That caps the wait near 5 s of real time and 10 s of looper time, after which it
     * fails with "timed out".
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Sends a GET through NetJSONManager and blocks in await until either listener method runs.
     * The one-element arrays are mutable holders the anonymous listener can write to. On failure
     * result stays null and type.cast(null) returns null, so the caller gets null and fails at its
     * first dereference, not here.
     */
    public static <T> T fetch(String url, Class<T> type) {
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        NetJSONManager.getInstance().add(NetJSONManager.get(url), new NetResponseListener<T>() {
            @Override
            public void onSucceed(T bean) {
                result[0] = bean;
                done[0] = true;
            }

            @Override
            public void onFailed(String u, Object tag, Exception e, int code, long ms) {
                done[0] = true;
            }
        }, type, 11);
        await(() -> done[0]);
        return type.cast(result[0]);
    }

    /**
     * Runs before each test because tests open pages by these Constants fields and the share,
     * login and upload paths read them. A failed config fetch makes conf null and every test fail
     * here.
     */
    @Before
    public void loadStartConfig() {
        conf = fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class);
        Constants.loginUrl = conf.getLoginUrls().getLoginUrl();
        Constants.mallIndexUrl = conf.getB2bUrls().getMallIndexUrl();
        Constants.uploadImageUrl = conf.getImageServer().getUploadImageUrl();
    }

    /**
     * Uses the extras the container reads, LOAD_URL and showNavBar. setup() runs create, start and
     * resume, so the page URL has been loaded and the interface registered before it is looked up
     * under the name mtime.
     */
    private void open(String url, boolean showNavBar) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class)
                .putExtra("LOAD_URL", url).putExtra("showNavBar", showNavBar);
        controller = Robolectric.buildActivity(GeneralActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.content_view);
        page = (SDKWarp) shadowOf(webView).getJavascriptInterface("mtime");
    }

    /**
     * Walks the recorded broadcasts newest first, so a test that sends the same action twice, such
     * as loginNotify true then false, sees the latest one. It returns null when none match, and
     * the caller's extra read then throws.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * Takes the JSON between the callback's parentheses. For callback payDone and
     * javascript:payDone({"a":1}), the prefix javascript:payDone( is 19 characters, and
     * substring(19, length - 1) yields {"a":1}. Any other URL shape fails the assertion, with the
     * URL as its message.
     */
    private static JsonObject callbackArg(String url, String callback) {
        assertTrue(url, url.startsWith("javascript:" + callback + "(") && url.endsWith(")"));
        return JsonParser.parseString(url.substring(("javascript:" + callback + "(").length(), url.length() - 1)).getAsJsonObject();
    }

    @Test
    public void loadsTheConfigPageAndJumpTabBarAsksForTheTab() {
        open(Constants.mallIndexUrl, false);
        assertEquals(Constants.mallIndexUrl, shadowOf(webView).getLastLoadedUrl());
        // showNavBar false must leave the title bar gone.
        assertEquals(View.GONE, activity.findViewById(R.id.title).getVisibility());

        // isClose true in the page's JSON is expected to arrive as the IS_CLOSE extra of the tab
        // broadcast.
        page.jumpTabBar("{\"businessParameters\":{\"tabBarName\":\"tab_boxoffice\",\"isClose\":true}}");

        Intent tab = lastBroadcast("cn.receiver.SetTabReceiver");
        assertEquals("tab_boxoffice", tab.getStringExtra("TAB"));
        assertTrue(tab.getBooleanExtra("IS_CLOSE", false));
    }

    @Test
    public void jumpTabBarBringsTheMainScreenBackOnThatTab() {
        open(Constants.mallIndexUrl, false);
        page.jumpTabBar("{\"businessParameters\":{\"tabBarName\":\"tab_boxoffice\",\"isClose\":true}}");
        // Runs any work posted to the main looper before reading the next started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravenix.pro.cn.activity.SlidingMenuActivity", main.getComponent().getClassName());
        assertEquals("tab_boxoffice", main.getStringExtra("TAB"));
    }

    @Test
    public void shareFromThePageOffersTheSheetAndQQGetsThePagesTitleAndLink() {
        open(Constants.mallIndexUrl, false);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installs a package under QQ's package name so the QQ target on the share sheet has a
        // client to hand off to.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        // Cleared so the await below passes only once this share has recorded new params.
        Tencent.lastShareParams = null;

        page.share("{\"callbackName\":\"shared\",\"businessParameters\":{\"shareTitle\":\"B2B商城\",\"shareMessageQQ\":\"<b>影院</b>周边\","
                + "\"shareUrl\":\"" + Constants.mallIndexUrl + "\",\"shareImageUrl\":\"http://static1.example/m.png\",\"isHtml2Screenshot\":false}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is opened through posted work, hence the idle before the check.
        assertTrue(ShareView.shareViewDlg.isShowing());

        ShareView.shareViewDlg.findViewById(R.id.share_qq_friend).performClick();
        await(() -> Tencent.lastShareParams != null);
        assertEquals("B2B商城", Tencent.lastShareParams.getString("title"));
        // shareMessageQQ is sent with HTML tags, and the summary QQ receives must have them
        // stripped: <b>影院</b>周边 becomes 影院周边.
        assertEquals("影院周边", Tencent.lastShareParams.getString("summary"));
        assertEquals(Constants.mallIndexUrl, Tencent.lastShareParams.getString("targetUrl"));
    }

    @Test
    public void goBackToRootAsksForTheCurrentTabAndCloses() {
        open(Constants.mallIndexUrl, false);
        // goBackToRoot takes the tab from Constants.currentTag, not from its JSON, so the test
        // sets it first.
        Constants.currentTag = "tab_purchase";
        page.goBackToRoot("{}");
        Intent tab = lastBroadcast("cn.receiver.SetTabReceiver");
        assertEquals("tab_purchase", tab.getStringExtra("TAB"));
        assertTrue(tab.getBooleanExtra("IS_CLOSE", false));
    }

    @Test
    public void openNewWebViewOpensAnotherContainerWithItsNavBar() {
        open(Constants.mallIndexUrl, false);
        page.openNewWebView("{\"businessParameters\":{\"newUrl\":\"" + Constants.loginUrl + "\",\"isShowNavBar\":true}}");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.loginUrl, next.getStringExtra("LOAD_URL"));
        // The captured intent is built into a second container to show that isShowNavBar true
        // reaches it as a visible title bar and the new URL is loaded there.
        GeneralActivity second = Robolectric.buildActivity(GeneralActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.title).getVisibility());
        assertEquals(Constants.loginUrl, shadowOf((ProWebView) second.findViewById(R.id.content_view)).getLastLoadedUrl());
    }

    @Test
    public void signInOnTheLoginPageThenSetCookieAndLoginNotifyCarryTheSession() throws Exception {
        open(Constants.loginUrl, true);
        // The page's form posts to the sign-in stand-in, which sets the session cookie in the WebView.
        HttpURLConnection conn = (HttpURLConnection) new URL(Constants.loginUrl).openConnection();
        // Redirects are not followed, so the Set-Cookie header read below is the sign-in
        // response's own.
        conn.setInstanceFollowRedirects(false);
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write("mobile=13800138000&password=123456".getBytes("UTF-8"));
        }
        String setCookie = conn.getHeaderField("Set-Cookie");
        assertNotNull(setCookie);
        // Keeps only the name=value pair before the first semicolon, without its attributes, and
        // stores it for the config URL's host, where the setCookie bridge call is expected to find
        // it.
        CookieManager.getInstance().setCookie(APIConstant.GET_APP_STARTUP_CONF, setCookie.split(";")[0]);

        // setCookie is expected to copy the cookie into preferences under Set-Cookie; loginNotify
        // true must broadcast the logged-in status.
        page.setCookie("{}");
        page.loginNotify("{\"businessParameters\":{\"isLogin\":true}}");

        assertTrue(PrefsManager.getInstance().getString("Set-Cookie").contains(setCookie.split(";")[0]));
        assertTrue(lastBroadcast(ProWebView.HANDLE_LOGIN_STATUS_RECEIVER_ACTION).getBooleanExtra(ProWebView.LOGIN_STATUS, false));
        // Later requests carry the session: the server knows the user.
        assertTrue(fetch(APIConstant.IS_LOGIN, IsLoginBean.class).isSuccess());

        // Logout sends the same broadcast with false and must empty the stored cookie.
        page.loginNotify("{\"businessParameters\":{\"isLogin\":false}}");
        assertFalse(lastBroadcast(ProWebView.HANDLE_LOGIN_STATUS_RECEIVER_ACTION).getBooleanExtra(ProWebView.LOGIN_STATUS, true));
        assertTrue("logout drops the session", PrefsManager.getInstance().getString("Set-Cookie").isEmpty());
    }

    @Test
    public void showOrderListCloseWindowAndGoBack() {
        open(Constants.mallIndexUrl, false);
        // orderType 1 is expected to open OrderListActivity.
        page.showOrderList("{\"businessParameters\":{\"orderType\":1}}");
        assertEquals(OrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page.goBack("{\"businessParameters\":{\"refreshWindow\":false}}");
        // The finish may come from posted work, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no web history: goBack closes the window", activity.isFinishing());

        // Reopened because the first activity is already finishing. closeWindow with refreshWindow
        // true must set updateSpeActivity and finish the activity.
        open(Constants.mallIndexUrl, false);
        page.closeWindow("{\"businessParameters\":{\"refreshWindow\":true}}");
        assertTrue(activity.updateSpeActivity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setStartUpTypeKeepsTheStartTabAndGetStartUpTypeReadsIt() {
        open(Constants.mallIndexUrl, false);
        // startUpType 2 is expected to be kept as the tab_purchase tab under the TAB preference.
        // getStartUpType answers synchronously with a JSON string whose data.startUpType echoes 2.
        page.setStartUpType("{\"businessParameters\":{\"startUpType\":2}}");
        assertEquals("tab_purchase", PrefsManager.getInstance().getString("TAB"));
        JsonObject reply = JsonParser.parseString(page.getStartUpType("{}")).getAsJsonObject();
        assertEquals(2, reply.getAsJsonObject("data").get("startUpType").getAsInt());
    }

    @Test
    public void updateVersionOffersTheServersNewerVersion() {
        open(Constants.mallIndexUrl, false);
        // updateVersion asks the server first, so the CustomDialog appears only after the reply;
        // await polls for it.
        page.updateVersion("{}");
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wechatPayGoesThroughWeChatAndTheUnpaidResultReachesThePage() {
        open(Constants.mallIndexUrl, false);
        // A prepared WeChat order, as the order string the page would send.
        String order = "{\"appid\":\"wxapp\",\"noncestr\":\"n1\",\"package\":\"Sign=WXPay\",\"partnerid\":\"p1\",\"prepayid\":\"pre42\",\"sign\":\"s\",\"timestamp\":\"1\"}";
        // The order is escaped, quoted and then re-serialised by Gson, so orderString reaches
        // h5Pay as one JSON string value, not a nested object. For example, {"a":"b"} is sent as
        // "{\"a\":\"b\"}".
        page.h5Pay("{\"callbackName\":\"payDone\",\"tokenKey\":\"k1\",\"businessParameters\":{\"payType\":1,\"orderString\":"
                + JsonParser.parseString("\"" + order.replace("\"", "\\\"") + "\"") + "}}");

        // WXAPIFactory.lastReq holds the request that was sent; prepayid from the order string
        // must reach PayReq.prepayId.
        assertEquals("pre42", ((PayReq) WXAPIFactory.lastReq).prepayId);
        Application app = RuntimeEnvironment.getApplication();
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The answer activity started for the pay result must handle it and finish right away.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());

        // Pausing and resuming the container is what hands the result back. On resume it must load
        // javascript:payDone(...) with payType 1 and an unpaid result, and clear
        // Constants.isFromWx.
        controller.pause().resume();
        JsonObject reply = callbackArg(shadowOf(webView).getLastLoadedUrl(), "payDone");
        assertEquals(1, reply.getAsJsonObject("data").get("payType").getAsInt());
        assertTrue(reply.getAsJsonObject("data").get("payResult").getAsString().contains("未支付"));
        assertFalse(Constants.isFromWx);
    }

    @Test
    public void alipayAnswersUnpaidToThePage() {
        open(Constants.mallIndexUrl, false);
        // Alipay is payType 2, and its order string must pass through unchanged. The answer
        // arrives asynchronously, so the test waits for the callback URL.
        page.h5Pay("{\"callbackName\":\"payDone\",\"tokenKey\":\"k2\",\"businessParameters\":{\"payType\":2,\"orderString\":\"out_trade_no=77\"}}");
        await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:payDone("));
        assertEquals("out_trade_no=77", PayTask.lastOrderInfo);
        JsonObject reply = callbackArg(shadowOf(webView).getLastLoadedUrl(), "payDone");
        // The request's tokenKey k2 must be echoed in the reply, so the page can match the answer
        // to its call.
        assertEquals("k2", reply.get("tokenKey").getAsString());
        assertEquals(PayTask.RESULT_UNPAID, reply.getAsJsonObject("data").get("payResult").getAsString());
    }

    @Test
    public void supportPayTypeCountsTheInstalledPaymentApps() {
        open(Constants.mallIndexUrl, false);
        // The reply is checked only for containing a digit: 0 with no payment app installed, 1
        // once a package under WeChat's name is added.
        assertTrue(page.supportPayType("{\"callbackName\":\"t\"}").contains("0"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        assertTrue(page.supportPayType("{\"callbackName\":\"t\"}").contains("1"));
    }

    @Test
    public void openQROpensTheScannerOnceTheCameraIsAllowed() {
        open(Constants.mallIndexUrl, false);
        page.openQR("{}");
        // Without CAMERA granted, openQR must start nothing. The permission is then granted on the
        // application shadow and the call repeated.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.openQR("{}");
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner must be started with extra_key 1.
        assertEquals(1, scan.getIntExtra("extra_key", 0));
    }

    @Test
    public void startLiveEntersTheLiveRoom() {
        open(Constants.mallIndexUrl, false);
        page.startLive("{\"businessParameters\":{\"liveID\":1,\"locationID\":290,\"userID\":7,\"userName\":\"张三\",\"userAvatar\":\"\"}}");
        // The live room may be started from posted work, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dravenix.live_android_pro.logic.main.LPLiveActivity", live.getComponent().getClassName());
    }

    @Test
    public void saveQrImageComposesTheTwoPicturesIntoTheGallery() {
        // The goods picture is fetched through the image proxy, so the proxy base URL comes from
        // the config before the activity opens.
        FrameConstant.IMAGE_PROXY_URL = conf.getImageServer().getImageProxy();
        // Storage permissions are granted so that saving the poster can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(Constants.mallIndexUrl, false);
        String qr = "http://static1.example/feature/mobile/pro/proqr.png", goods = "https://img.cdn.example/goods/1.jpg";
        page.saveQrImage("{\"businessParameters\":{\"qrCodeUrl\":\"" + qr + "\",\"iconUrl\":\"" + goods + "\",\"title\":\"影院周边海报\"}}");
        // Composing and saving run off the main thread; the first toast marks the end, whether it
        // reports success or failure.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.save_image_success), ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one non-empty file must land in the public Pictures directory.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        // the goods picture comes through the image proxy at the size the poster asks for (690 design px wide)
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > AutoUtils.getPercentWidthSize(690));
        // A media scanner broadcast must follow, so the gallery indexes the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, lastBroadcast(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).getAction());
    }

    @Test
    public void saveQrImageWithoutATitleOnlyReportsFailure() {
        open(Constants.mallIndexUrl, false);
        page.saveQrImage("{\"businessParameters\":{\"qrCodeUrl\":\"http://static1.example/q.png\",\"iconUrl\":\"http://static1.example/i.png\"}}");
        // Without a title the failure toast is already shown when the call returns, with no
        // waiting.
        assertEquals(activity.getString(R.string.save_image_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpTo1004WithoutTheOrderThrowsAsTheCodeDoes() {
        open(Constants.mallIndexUrl, false);
        // jumpID 1004 with no extData is expected to throw NullPointerException out of the bridge
        // call.
        assertThrows(NullPointerException.class, () -> page.jumpTo("{\"businessParameters\":{\"jumpID\":1004}}"));
    }


    @Test
    public void gotoMovieDetailCommentsAndPeopleSearchOpenTheirScreens() {
        open(Constants.mallIndexUrl, false);
        page.gotoMovieDetail("{\"businessParameters\":{\"movieID\":10001}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dravenix.pro.cn.activity.MovieDetailActivity", movie.getComponent().getClassName());
        // movieID 10001 from the JSON must arrive as the int extra movie_id.
        assertEquals(10001, movie.getIntExtra("movie_id", 0));

        page.gotoMyCommentList("{}");
        assertEquals("com.dravenix.pro.cn.activity.MyCommentListActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.gotoSearchPersonAndCompany("{\"businessParameters\":{\"searchText\":\"星河\"}}");
        // The search screen may be started from posted work, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.dravenix.pro.cn.activity.SearchPeopleActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jumpTo1004OpensShippingForTheOrder() {
        open(Constants.mallIndexUrl, false);
        // extData.data.orderId, O123 here, must reach DeliverGoodsActivity as its orderId extra.
        page.jumpTo("{\"businessParameters\":{\"jumpID\":1004,\"extData\":{\"data\":{\"orderId\":\"O123\"}}}}");
        Intent deliver = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dravenix.pro.cn.activity.DeliverGoodsActivity", deliver.getComponent().getClassName());
        assertEquals("O123", deliver.getStringExtra("orderId"));
    }
}

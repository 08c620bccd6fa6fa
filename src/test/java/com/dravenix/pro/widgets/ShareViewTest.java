/*
 * Uses an OrderListActivity as the host screen. Each test shows ShareView's action sheet, taps one
 * channel and reads what reached that channel. That is the Bundle in Tencent.lastShareParams, the
 * request in WXAPIFactory.lastReq or WeiboShareSDK.lastRequest, or an intent started from the
 * screen. ShareView is built in three ways: with values given to setValues, with a ShareArgBean
 * parsed from page JSON, or with a ScrollView to snapshot. The sheet is reached through the static
 * ShareView.shareViewDlg, so tap and the assertions act on the dialog most recently shown.
 */
package com.dravenix.pro.widgets;

import static com.dravenix.pro.activity.GeneralActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.dravenix.R;
import com.dravenix.pro.activity.OrderListActivity;
import com.dravenix.pro.cn.wxapi.WXEntryActivity;
import com.dravenix.pro.jssdk.beans.ShareArgBean;
import com.dravenix.pro.thirdpart.WBShareActivity;
import com.google.gson.Gson;
import com.pridevik.utils.ScreenUtils;
import com.pridevik.utils.Utils;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a screen or a page: each channel gets the title, text, link or picture the code builds for it. */
@RunWith(RobolectricTestRunner.class)
public class ShareViewTest {

    private OrderListActivity screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Both packages are installed in the shadow package manager, so any check for an installed
        // WeChat or QQ passes.
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(screen.getPackageManager()).installPackage(info);
        }
        // These static fields keep the last request from one test to the next. Clearing them stops
        // an earlier test's value from satisfying this test's waits.
        Tencent.lastShareParams = null;
        WXAPIFactory.lastReq = null;
        WeiboShareSDK.lastRequest = null;
    }

    private static void tap(int id) {
        // Clicks the view with this id inside the currently shown share dialog.
        ShareView.shareViewDlg.findViewById(id).performClick();
    }

    @Test
    public void movieShareToQQCarriesTheServersTitleTextAndLink() {
        ShareView share = new ShareView(screen, false);
        share.setValues("10001", "1", "290", "", "");
        share.showActionSheet();
        assertTrue(ShareView.shareViewDlg.isShowing());

        tap(R.id.share_qq_friend);
        // The QQ parameters appear only after the share text is ready, so the test waits for them
        // instead of reading them right after the tap.
        await(() -> Tencent.lastShareParams != null);
        Bundle qq = Tencent.lastShareParams;
        assertEquals("《星河守望者》", qq.getString("title"));
        assertTrue(qq.getString("summary"), qq.getString("summary").startsWith("《星河守望者》 累计票房"));
        assertTrue(qq.getString("targetUrl"), qq.getString("targetUrl").contains("/h5/search?keyword="));
        assertEquals(1, qq.getInt("req_type"));
        // QQ reports success: the sheet closes.
        await(() -> !ShareView.shareViewDlg.isShowing());
    }

    @Test
    public void smsGetsTheServersText() {
        ShareView share = new ShareView(screen, false);
        share.setValues("10001", "1", "290", "", "");
        share.showActionSheet();
        tap(R.id.share_sms);
        // peekNextStartedActivity looks without consuming, so getNextStartedActivity then takes
        // that same intent.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("/h5/search?keyword="));
    }

    @Test
    public void pageShareToWeiboSendsPlainTextAndThePageScreenshot() {
        ShareView share = new ShareView(screen, true);
        Bitmap shot = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        share.setShareBitmap(shot);
        share.setValues("290", new Gson().fromJson("{\"callbackName\":\"cb\",\"businessParameters\":{\"shareTitle\":\"实时票房\","
                + "\"shareMessageWeiBo\":\"<b>今日</b>票房快讯\",\"shareUrl\":\"http://api2.boxoffice.example/h5/showtime\",\"isHtml2Screenshot\":true}}", ShareArgBean.class));
        share.showActionSheet();

        tap(R.id.share_weibo_sina);
        // The Weibo tap starts WBShareActivity with the cleaned text as its content extra. That
        // activity is then built from the same intent to send the request.
        Intent weibo = shadowOf(screen).getNextStartedActivity();
        assertEquals(WBShareActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals("今日票房快讯", weibo.getStringExtra("content"));

        WBShareActivity sender = Robolectric.buildActivity(WBShareActivity.class, weibo).setup().get();
        SendMultiMessageToWeiboRequest request = (SendMultiMessageToWeiboRequest) WeiboShareSDK.lastRequest;
        assertEquals("今日票房快讯", request.multiMessage.textObject.text);
        // assertSame shows the request holds the very Bitmap given to setShareBitmap, not another
        // instance.
        assertSame(shot, request.multiMessage.imageObject.image);
        // Idling runs the posted work, after which the success toast, the finished sender and the
        // closed sheet can all be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sender.isFinishing());
        assertFalse(ShareView.shareViewDlg.isShowing());
    }

    @Test
    public void screenSnapshotWithQrGoesToWeChatAsOnePicture() {
        // Storage permissions and a mounted state let Utils.saveQRCodeBitmap store the 300 by 300
        // QR image that the snapshot later includes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Utils.saveQRCodeBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        ScrollView scroll = new ScrollView(screen);
        View content = new View(screen);
        // A 3000-pixel child inside a 1920-pixel-high scroll view makes the content taller than
        // the visible area.
        content.setMinimumHeight(3000);
        scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.addContentView(scroll, new ViewGroup.LayoutParams(1080, 1920));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1920);

        ShareView share = new ShareView(screen, scroll);
        share.showActionSheet();
        await(() -> ShareView.shareViewDlg.isShowing());

        tap(R.id.share_weixin_friend);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
        // If no request was sent, the failure message shows the latest toast.
        assertNotNull(ShadowToast.getTextOfLatestToast(), req);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        Bitmap picture = ((WXImageObject) req.message.mediaObject).bitmap;
        assertEquals(1080, picture.getWidth());
        // The picture height adds a 44 dp bar, the full 3000 px of scroll content and the 300 px
        // QR image. At a density of 1.0 that is 44 + 3000 + 300 = 3344.
        assertEquals(ScreenUtils.dip2px(screen, 44f) + 3000 + 300, picture.getHeight());

        // WeChat answers through the app's callback screen, which reports the result and closes the sheet.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity from that intent delivers the answer, and the activity must
        // finish at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShareView.shareViewDlg.isShowing());
    }
}

/*
 * Robolectric tests of CaptureActivity with the camera permission granted. A helper paints a QR
 * code into a synthetic preview frame and hands it to the shadow camera's preview callback, so
 * decoding runs as it would for a real frame. The tests cover a web page's openQR call sending a
 * scanned link to the web container and releasing the camera on pause, and an order screen's scan
 * checking a pickup code with the server before opening the pickup screen. They also cover express
 * numbers being validated and broadcast back, and scanning resuming after an invalid code.
 */
package com.dravenix.pro.activity;

import static com.dravenix.pro.activity.GeneralActivityTest.await;
import static com.dravenix.pro.activity.GeneralActivityTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dravenix.R;
import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.StartupConfBean;
import com.dravenix.pro.cn.StandInServer;
import com.dravenix.pro.cn.activity.OrderManagerActivity;
import com.dravenix.pro.cn.activity.SelfPickActivity;
import com.dravenix.pro.jssdk.SDKWarp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The scanner: a code read from the camera's preview goes where its caller's extra_key says. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void allowCamera() {
        // Granted before setup so the activity can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Shows the opened camera a QR code of text as one NV21 preview frame of its preview size. */
    private static void show(CaptureActivity capture, String text) throws WriterException {
        // The frame matches the camera's preview size, so the decoder reads it at the dimensions
        // it expects.
        Camera.Size size = capture.camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; 640×480 gives
        // 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        // Luma 255 gives a white background.
        Arrays.fill(frame, 0, w * h, (byte) 255);
        // Chroma 128 is neutral, which leaves the image grey-scale.
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        // A 300 by 300 bit matrix in which set bits are dark.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Centres the code in the frame: on 640×480 its top-left lands at x 170, y 90,
                    // and dark pixels get luma 0.
                    frame[(y + (h - qr.getHeight()) / 2) * w + x + (w - qr.getWidth()) / 2] = 0;
                }
            }
        }
        // Delivers the frame through the callback the activity registered on the camera.
        shadowOf(capture.camera).invokePreviewCallback(frame);
    }

    @Test
    public void pageOpenQrScansALinkIntoTheWebContainerAndReleasesTheCamera() throws Exception {
        String mall = fetch(APIConstant.GET_APP_STARTUP_CONF, StartupConfBean.class).getB2bUrls().getMallIndexUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class).putExtra("LOAD_URL", mall);
        GeneralActivity web = Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
        ((SDKWarp) shadowOf((WebView) web.findViewById(R.id.content_view)).getJavascriptInterface("mtime")).openQR("{}");
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        CaptureActivity capture = scanner.get();
        // Manual entry is hidden for this caller.
        assertEquals(View.GONE, capture.findViewById(R.id.capture_manually).getVisibility());

        show(capture, mall);
        // A successful decode finishes the scanner; await polls until that happens.
        await(capture::isFinishing);
        Intent page = shadowOf(capture).getNextStartedActivity();
        assertEquals(GeneralActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(mall, page.getStringExtra("LOAD_URL"));

        Camera camera = capture.camera;
        // Pausing must release the camera.
        scanner.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void orderManagerScanChecksASelfPickupCodeWithTheServer() throws Exception {
        // The orders screen needs a signed-in session.
        StandInServer.signInAsCinemaUser();
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        // The iv_other click starts the scanner, and its intent is used to build the scanner.
        orders.findViewById(R.id.iv_other).performClick();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();

        // handleDecode takes a result directly, skipping the camera; the server rejects this code,
        // so a toast shows and the scanner stays open.
        capture.handleDecode("000000");
        await(() -> capture.getString(R.string.web_capture_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());

        // A valid code, this time read through the camera.
        show(capture, "304384");
        await(capture::isFinishing);
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(SelfPickActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("304384", pick.getStringExtra("self_order_no"));
    }

    @Test
    public void expressNumberGoesBackToTheShippingScreenByBroadcast() {
        // KEY_EXPRESS mode, for which manual entry is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("extra_key", CaptureActivity.KEY_EXPRESS);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.capture_manually).getVisibility());

        // This number is rejected synchronously, since the toast is asserted without waiting and
        // the scanner keeps running.
        capture.handleDecode("SF-12 34");
        assertEquals(capture.getString(R.string.web_capture_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());

        // Accepted synchronously: the broadcast is already recorded and the scanner already
        // finishing when the asserts run.
        capture.handleDecode("SF1234567890");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the one just sent.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals("scan_camera_action", scan.getAction());
        assertEquals("SF1234567890", scan.getStringExtra("express_order_no"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void afterAnInvalidCodeTheCameraGoesOnScanning() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("extra_key", CaptureActivity.KEY_EXPRESS);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // The same invalid number, this time through the camera.
        show(capture, "SF-12 34");
        await(() -> capture.getString(R.string.web_capture_invalid).equals(ShadowToast.getTextOfLatestToast()));
        // the scanner rests while the toast shows
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // A second frame after the rest decodes normally, which shows scanning restarted.
        show(capture, "SF1234567890");
        await(capture::isFinishing);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("SF1234567890", sent.get(sent.size() - 1).getStringExtra("express_order_no"));
    }
}

package com.dravenix.pro.activity;

import static com.dravenix.pro.activity.GeneralActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravenix.R;
import com.dravenix.pro.cn.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The scanner: a decoded code goes where its caller's extra_key says, as manual entry hands it on. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private CaptureActivity open(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("extra_key", key);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void expressNumberGoesBackToTheShippingScreenByBroadcast() {
        CaptureActivity capture = open(CaptureActivity.KEY_EXPRESS);
        assertEquals(View.VISIBLE, capture.findViewById(R.id.capture_manually).getVisibility());

        capture.handleDecode("SF-12 34");
        assertEquals(capture.getString(R.string.web_capture_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());

        capture.handleDecode("SF1234567890");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals("scan_camera_action", scan.getAction());
        assertEquals("SF1234567890", scan.getStringExtra("express_order_no"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void selfPickCodeIsCheckedWithTheServer() throws Exception {
        StandInServer.signInAsCinemaUser();
        CaptureActivity capture = open(CaptureActivity.KEY_SELF_PICK);
        capture.handleDecode("000000");
        await(() -> capture.getString(R.string.web_capture_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());

        capture.handleDecode("304384");
        await(capture::isFinishing);
    }

    @Test
    public void qrCodeWithALinkOpensItInTheWebContainer() {
        CaptureActivity capture = open(CaptureActivity.KEY_QR);
        assertEquals(View.GONE, capture.findViewById(R.id.capture_manually).getVisibility());

        capture.handleDecode("http://api2.boxoffice.example/h5/mall");
        Intent page = shadowOf(capture).getNextStartedActivity();
        assertEquals(GeneralActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api2.boxoffice.example/h5/mall", page.getStringExtra("LOAD_URL"));
    }
}

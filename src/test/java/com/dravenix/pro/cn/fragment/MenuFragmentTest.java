/*
 * Builds the shell, waits for the menu's first login check, then signs in over HTTP, stores the
 * session cookie in PrefsManager under Set-Cookie, and sends the login-status broadcast so the
 * menu checks again and shows the signed-in user. The controller is destroyed at the end of the
 * test.
 */
package com.dravenix.pro.cn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravenix.pro.R;
import com.dravenix.pro.cn.ProApplication;
import com.dravenix.pro.cn.activity.SlidingMenuActivity;
import com.pridevik.managers.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The menu mirrors the login state that the H5 sign-in leaves in the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /** Signs in on the stand-in's H5 login page, as the web view would, and returns its session cookie. */
    private static String signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api2.boxoffice.example/h5/login").openConnection();
        // Redirects are not followed, so the 302 status and its Set-Cookie header are read from
        // the login response itself.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, c.getResponseCode());
        // Keeps only the name=value part before the first ';' and drops attributes such as the
        // path.
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }

    private static void idleUntil(View view, int visibility) throws InterruptedException {
        // Stops once the view has the wanted visibility, or after 200 rounds (about 5 s of sleep);
        // it does not fail on timeout, so the assertions after it catch that case.
        for (int i = 0; i < 200 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void loginBroadcastShowsTheSignedInUser() throws Exception {
        ActivityController<SlidingMenuActivity> controller = Robolectric.buildActivity(SlidingMenuActivity.class).setup();
        SlidingMenuActivity activity = controller.get();
        View userCenter = activity.findViewById(R.id.user_center);
        idleUntil(userCenter, View.VISIBLE);  // the first check answers "not signed in": nothing shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_not_login).getVisibility());

        // The cookie is stored before the broadcast so it is already in place when the menu
        // reacts.
        PrefsManager.getInstance().putString("Set-Cookie", signIn());
        activity.sendBroadcast(new Intent("com.dravenix.pro.cn.receiver.login.status").putExtra("login_status", true));
        idleUntil(userCenter, View.VISIBLE);

        assertEquals(View.VISIBLE, userCenter.getVisibility());
        assertEquals("星辰影城", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        // The signed-in state is also checked on the application object, not only in the menu's
        // views.
        assertTrue(ProApplication.getInstance().isLogin);
        controller.pause().stop().destroy();
    }
}

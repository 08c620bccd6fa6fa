package com.dravenix.pro.cn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.IsLoginBean;
import com.dravenix.pro.utils.DialogUtils;
import com.pridevik.managers.PrefsManager;
import com.pridevik.nohttpjson.NetJSONManager;
import com.pridevik.nohttpjson.NetResponseListener;

import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Tests against the stand-in server: waiting for its answers, signing in as its cinema user. */
public final class StandInServer {

    private StandInServer() {
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets queued answers and delayed messages run for a while. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in on the server's login page as the cinema user (13800138000), keeps its session cookie where the app
     * keeps it (pref "Set-Cookie") and fills ProApplication from IsLogin.api as the menu does.
     */
    public static void signInAsCinemaUser() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api2.boxoffice.example/h5/login").openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        String setCookie = c.getHeaderField("Set-Cookie");
        c.disconnect();
        assertTrue("no session cookie", setCookie != null);
        PrefsManager.getInstance().putString("Set-Cookie", setCookie.split(";")[0]);

        final boolean[] done = {false};
        NetJSONManager.getInstance().add(NetJSONManager.get(APIConstant.IS_LOGIN), new NetResponseListener<IsLoginBean>() {
            @Override
            public void onSucceed(IsLoginBean response) {
                ProApplication.getInstance().isLogin = response.isSuccess();
                ProApplication.getInstance().userId = response.getUserId();
                ProApplication.getInstance().merchantType = response.getMerchantType();
                done[0] = true;
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                done[0] = true;
            }
        }, IsLoginBean.class, 11);
        waitFor("IsLogin answer", () -> done[0]);
        assertTrue("not signed in", ProApplication.getInstance().isLogin);
    }

    /** Forgets a loading dialog an earlier test left open (DialogUtils keeps one in a static field). */
    public static void forgetLoadingDialog() {
        ReflectionHelpers.setStaticField(DialogUtils.class, "loadingDialog", null);
    }

    public static void signOut() {
        PrefsManager.getInstance().putString("Set-Cookie", "");
        ProApplication.getInstance().isLogin = false;
        ProApplication.getInstance().userId = 0;
        ProApplication.getInstance().merchantType = 0;
    }

    /** Texts of the views with this id among the shown rows of a list. */
    public static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}

package com.pridevik.nohttpjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravenix.pro.api.APIConstant;
import com.dravenix.pro.bean.PricacyPolicyBean;
import com.pridevik.managers.PrefsManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The app's network stack against the stand-in server: envelope, Date header, failures. */
@RunWith(RobolectricTestRunner.class)
public class NetJSONManagerTest {
    private Object result;
    private Exception error;
    private int errorCode;
    private boolean done;

    private void send(String url) {
        NetJSONManager.getInstance().add(NetJSONManager.get(url), new NetResponseListener<Object>() {
            @Override
            public void onSucceed(Object bean) {
                result = bean;
                done = true;
            }

            @Override
            public void onFailed(String url, Object tag, Exception e, int responseCode, long networkMillis) {
                error = e;
                errorCode = responseCode;
                done = true;
            }
        }, PricacyPolicyBean.class, 7);
        for (int i = 0; i < 200 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", done);
    }

    @Test
    public void envelopeDataBecomesTheBeanAndServerTimeIsKept() {
        send(APIConstant.GET_PRIVACY_POLICY);
        assertNotNull(((PricacyPolicyBean) result).getPolicyVersion());
        long serverTime = PrefsManager.getInstance().getLong("ServiceTimeStamp");
        assertTrue(Math.abs(System.currentTimeMillis() - serverTime) < 60_000);
    }

    @Test
    public void httpErrorIsReportedWithItsStatus() {
        send("http://api2.boxoffice.example/no/such/path.api");
        assertEquals(404, errorCode);
    }

    @Test
    public void businessErrorIsReportedWithShowMsg() {
        send(APIConstant.GET_MOVIE_DETAIL + "?movieId=-5");
        assertEquals(200, errorCode);
        assertEquals("没有这部影片", error.getMessage());
    }

    @Test
    public void dataOfAnotherShapeIsReportedAsAFailure() throws Exception {
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/policy", exchange -> {
            byte[] body = "{\"code\":\"1\",\"msg\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        local.start();
        try {
            send("http://127.0.0.1:" + local.getAddress().getPort() + "/policy");
        } finally {
            local.stop(0);
        }
        assertNotNull(error);
    }
}

package com.dravenix.live_android_pro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravenix.live_android_pro.model.response.LiveInfoDescriptionModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpListener;

/** Job 53: the live module's envelope (code 1 is success, anything else is onFailure with showMsg). */
@RunWith(RobolectricTestRunner.class)
public class LPServiceApiTest {

    private HttpServer server;
    private String base;

    private final CountDownLatch done = new CountDownLatch(1);
    private int failureCode;
    private String failureMsg;
    private HttpResponse success;

    private final HttpListener listener = new HttpListener() {
        @Override
        public void onFailure(int errorNo, String strMsg, RequestParams params) {
            failureCode = errorNo;
            failureMsg = strMsg;
            done.countDown();
        }

        @Override
        public void onSucceed(HttpResponse response, RequestParams params) {
            success = response;
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/fail", 200, "{\"code\":0,\"msg\":\"live not found\",\"showMsg\":\"直播不存在\",\"data\":\"\"}");
        answer("/ok", 200, "{\"code\":1,\"msg\":\"\",\"showMsg\":\"\",\"data\":{\"liveId\":7,\"liveStatus\":2,\"roomNum\":\"r7\"}}");
        answer("/down", 503, "busy");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        LPAppContext.initialize(RuntimeEnvironment.getApplication());
    }

    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void get(String path) throws InterruptedException {
        LPServiceApi.getInstance().doHttpRequest(RequestParams.createGetRequestParams(base + path), listener);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void codeOtherThanOneIsFailureWithShowMsg() throws Exception {
        get("/fail");
        assertNull(success);
        assertEquals(0, failureCode);
        assertEquals("直播不存在", failureMsg);
    }

    @Test
    public void codeOneHandsDataToTheListener() throws Exception {
        get("/ok");
        LiveInfoDescriptionModel model = success.getResult(LiveInfoDescriptionModel.class);
        assertEquals(7, model.liveId);
        assertEquals("r7", model.roomNum);
    }

    @Test
    public void httpErrorIsReportedWithItsStatus() throws Exception {
        get("/down");
        assertNull(success);
        assertEquals(503, failureCode);
    }
}

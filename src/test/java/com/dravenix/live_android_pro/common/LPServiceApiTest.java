/*
 * Starts a local HTTP server whose /down path answers 503 with no body, then sends a GET to it
 * through LPServiceApi. The test checks that the failure callback gets 503 as its error number.
 * The callback may run on another thread, so a latch waits up to ten seconds for either callback.
 */
package com.dravenix.live_android_pro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vic.common.network.HttpResponse;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpListener;

/**
 * A live API answer that is not 2xx is reported with its HTTP status (the stand-in server answers
 * every live path, so a local server gives the error status).
 */
@RunWith(RobolectricTestRunner.class)
public class LPServiceApiTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/down", exchange -> {
            // A response length of -1 means no body is sent.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        // The app context is initialized here, before any request is made.
        LPAppContext.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void httpErrorIsReportedWithItsStatus() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final int[] failure = {0};
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/down";
        LPServiceApi.getInstance().doHttpRequest(RequestParams.createGetRequestParams(url), new HttpListener() {
            @Override
            public void onFailure(int errorNo, String strMsg, RequestParams params) {
                failure[0] = errorNo;
                done.countDown();
            }

            @Override
            public void onSucceed(HttpResponse response, RequestParams params) {
                // Success also releases the latch, so a wrong outcome fails on the status assert
                // instead of timing out.
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(503, failure[0]);
    }
}

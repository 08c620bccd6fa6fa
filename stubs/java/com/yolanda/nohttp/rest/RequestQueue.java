// Stand-in for the NoHttp library (not served): sends each request over HttpURLConnection on a
// worker thread and delivers the result to its listener on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Future<?>, Integer> running = new ConcurrentHashMap<>();

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Future<?>[] self = new Future<?>[1];
        synchronized (self) {
            self[0] = executor.submit(new Runnable() {
                @Override
                public void run() {
                    synchronized (self) {
                        execute(what, request, listener, self[0]);
                    }
                }
            });
            running.put(self[0], what);
        }
    }

    private <T> void execute(final int what, final Request<T> request, final OnResponseListener<T> listener, final Future<?> task) {
        deliver(task, request, new Runnable() { @Override public void run() { listener.onStart(what); } });
        long start = System.currentTimeMillis();
        try {
            HttpURLConnection connection = open(request);
            int code = connection.getResponseCode();
            Headers headers = new Headers(connection.getHeaderFields());
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = read(in, "gzip".equalsIgnoreCase(connection.getContentEncoding()));
            T result = request.parseResponse(headers, body);
            final Response<T> response = new Response<>(request.url(), code, connection.getResponseMessage(),
                    headers, body, result, System.currentTimeMillis() - start);
            deliver(task, request, new Runnable() { @Override public void run() { listener.onSucceed(what, response); } });
        } catch (final Throwable e) {
            final long millis = System.currentTimeMillis() - start;
            final Exception exception = e instanceof Exception ? (Exception) e : new Exception(e);
            deliver(task, request, new Runnable() {
                @Override public void run() {
                    // The tag is always null and the code always -1 in this stub, where NoHttp
                    // passes the request's tag and the HTTP response code it got.
                    listener.onFailed(what, request.url(), null, exception, -1, millis);
                }
            });
        }
        deliver(task, request, new Runnable() { @Override public void run() { listener.onFinish(what); } });
        running.remove(task);
    }

    private static HttpURLConnection open(Request<?> request) throws IOException {
        String url = request.url();
        String params = BasicRequest.buildCommonParams(request.getParamKeyValues(), request.getParamsEncoding());
        boolean post = request.getRequestMethod() == RequestMethod.POST;
        if (!post && params.length() > 0) url += (url.contains("?") ? "&" : "?") + params;
        // No cookies are sent or kept and nothing is cached in this stub, unlike NoHttp, which
        // manages cookies and supports cache modes.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            if (request.getSSLSocketFactory() != null) https.setSSLSocketFactory(request.getSSLSocketFactory());
            if (request.getHostnameVerifier() != null) https.setHostnameVerifier(request.getHostnameVerifier());
        }
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod(request.getRequestMethod().name());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        return connection;
    }

    private static byte[] read(InputStream in, boolean gzip) throws IOException {
        if (in == null) return new byte[0];
        if (gzip) in = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Runs on the main thread unless the request was cancelled meanwhile. */
    private void deliver(final Future<?> task, final Request<?> request, final Runnable callback) {
        main.post(new Runnable() {
            @Override public void run() {
                if (!task.isCancelled() && !request.isCanceled()) callback.run();
            }
        });
    }

    /** Cancels the queued or running requests added with this request code. */
    public void cancelBySign(Object sign) {
        // Matches the what code given to add, where NoHttp matches the cancel sign set on each
        // request.
        for (Map.Entry<Future<?>, Integer> e : running.entrySet())
            if (e.getValue().equals(sign)) cancel(e.getKey());
    }

    public void cancelAll() {
        for (Future<?> task : running.keySet()) cancel(task);
    }

    public void stop() {
        cancelAll();
        executor.shutdownNow();
    }

    private void cancel(Future<?> task) {
        task.cancel(true);
        running.remove(task);
    }
}

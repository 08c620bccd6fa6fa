/*
 * Configures the shared HTTP client on top of AbstractHttpApi. A lazily created single instance
 * routes plain requests and file requests to the base class's executors, and maps server error
 * codes to HttpError objects. Error code 2 shows its message as a short toast, and the three
 * session codes mark the error as intercepted; every other code is returned unchanged. Building
 * the instance reads LPAppContext.getInstance(), so LPAppContext.initialize must run before the
 * first getInstance call here.
 */
package com.dravenix.live_android_pro.common;

import com.common.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import vic.common.network.AbstractHttpApi;
import vic.common.network.HttpCall;
import vic.common.network.HttpError;
import vic.common.network.RequestParams;
import vic.common.network.listener.HttpFileListener;
import vic.common.network.listener.HttpListener;
import vic.common.network.utils.NameValuePair;

public class LPServiceApi extends AbstractHttpApi {
    /**
     * Server codes for login and token problems; handleError sets interceptEvent for all three.
     */
    public static final int ERROR_ANOTHER_LOGIN = 1003;
    public static final int ERROR_OAUTH_TOKEN_BROKEN = 1004;
    public static final int ERROR_NEED_REFRESH_OAUTH_TOKEN = 1005;

    private static LPServiceApi instance;
    private static byte[] mLock = new byte[0];

    /**
     * Hands the base class whatever LPAppContext.getInstance returns, which is null if
     * LPAppContext was never initialized.
     */
    private LPServiceApi() {
        super(LPAppContext.getInstance());
    }

    public static LPServiceApi getInstance() {
        // Locks on every call, so concurrent first callers still end up with a single instance.
        synchronized (mLock) {
            if (instance == null) {
                instance = new LPServiceApi();
            }
            return instance;
        }
    }

    public void setUA(String ua) {
        this.ua = ua;
    }

    @Override
    public HttpCall doHttpRequest(RequestParams params, HttpListener callback) {
        return executeDefaultRequest(params, callback);
    }

    @Override
    public HttpCall doHttpRequest(RequestParams params, HttpFileListener callback) {
        return executeFileRequest(params, callback);
    }

    @Override
    public HttpError handleError(int errorCode, String errorMsg, RequestParams params) {
        HttpError error = new HttpError(errorCode, errorMsg);
        // Codes 0 and 1 return the plain error with no side effect. For example, code 2 with
        // message "x" toasts "x" and still returns the error.
        switch (errorCode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                ToastUtils.showShortToast(LPAppContext.getInstance(), errorMsg);
                break;
            case ERROR_ANOTHER_LOGIN:
            case ERROR_OAUTH_TOKEN_BROKEN:
            case ERROR_NEED_REFRESH_OAUTH_TOKEN:
                // Session-related failures (1003–1005) come back with interceptEvent set.
                error.interceptEvent = true;
                break;
            default:
        }
        return error;
    }

    @Override
    public List<NameValuePair> configCommonParams(RequestParams params) {
        // Adds no common parameters, so each request carries only its own.
        List<NameValuePair> paramsList = new ArrayList<>();
        return paramsList;
    }

    @Override
    public String agePeriodCacheName() {
        return "mtime_http_age.db";
    }

    public void setAuthToken(String token) {
    }

}

/*
 * Adapts NoHttp's response callbacks to NetResponseListener, turning each reply into a parsed
 * object or a failure. Without a type token the body is checked for a code/msg/showMsg envelope.
 * Code "1" yields data parsed into clazz, "-1" reports a failure and opens the login screen, other
 * codes report showMsg, and a body without the envelope is parsed whole into clazz. With a type
 * token the whole body is parsed by Gson against that type. Every call to the callback is skipped
 * when it is null.
 */
package com.pridevik.nohttpjson;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pridevik.frame.FrameApplication;
import com.pridevik.managers.JumpManager;
import com.pridevik.managers.LogManager;
import com.pridevik.managers.PrefsManager;
import com.pridevik.managers.LogManager;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共的Json答应处理回调
 */
public class NetJSONResponseListener<T> implements OnResponseListener<T> {
    private final static String NET = "App_net";
    private final static String LOGIN_PAGE = "com.dravenix.pro.activity.GeneralActivity";
    private Request<T> request;
    private NetResponseListener callback;
    /**
     * Gson target class for the branch without a type token; it is ignored when typeToken is set.
     */
    private Class clazz;
    /**
     * A non-null value selects the second branch, which skips the envelope checks and the saving
     * of the server time.
     */
    private Type typeToken;

    public NetJSONResponseListener(Request<T> request, NetResponseListener callback, Class clazz, Type type) {
        this.request = request;
        this.callback = callback;
        this.clazz = clazz;
        this.typeToken = type;
    }

    /**
     * NoHttp监听请求开始
     */
    @Override
    public void onStart(int what) {
    }

    /**
     * NoHttp监听请求成功
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (typeToken == null) {
            if (response == null) {
                return;
            }
            // Saves the value of the server's Date header under "ServiceTimeStamp" in preferences
            // for each reply handled by this branch.
            if (response.getHeaders().containsKey("Date")) {
                PrefsManager.getInstance().putLong("ServiceTimeStamp", response.getHeaders().getDate());
            }
            LogManager.d(NET, response.get().toString());
            int responseCode = response.responseCode();
            Object t = null;
            //状态码校验
            if (responseCode != 200) {
                if (callback != null) {
                    callback.onFailed(response.url(), response, new Exception(response.responseMesage()), responseCode, response.getNetworkMillis());
                }
            } else {
                //实体校验
                try {
                    JSONObject jb = new JSONObject(response.get().toString());
                    // getResponseInfo returns null for a missing key, so a body lacking code or
                    // msg falls to the whole-body parse in the else branch.
                    String code = getResponseInfo(jb, "code");
                    String msg = getResponseInfo(jb, "msg");
                    String showMsg = getResponseInfo(jb, "showMsg");

                    // An empty code counts as missing. For example,
                    // {"code":"1","msg":"ok","data":{...}} takes the success branch, while
                    // {"id":5} has no code and is parsed whole into clazz.
                    if (code != null && !"".equals(code) && msg != null) {
                        if ("1".equals(code)) {
                            String data = jb.getString("data");
                            LogManager.i("mylog", "data:" + data);
                            // An empty object or empty string for data leaves t null, and
                            // onSucceed still receives that null.
                            if (data != null && !data.equals("{}") && !data.equals("")) {
                                t = new Gson().fromJson(data, clazz);
                            }
                            if (callback != null) {
                                callback.onSucceed(t);
                            }
                            return;
                        }
                        //code为-1时跳转登录页
                        if ("-1".equals(code)) {
                            if (callback != null) {
                                // The reported code is the parsed -1, not the HTTP status. The
                                // login page is opened only when a callback is present.
                                callback.onFailed(response.url(), response, new Exception(msg), Integer.parseInt(code), response.getNetworkMillis());
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("LOAD_URL", "http://b.example/passport/login");
                                JumpManager.getInstance().jumpToActivity(FrameApplication.getInstance().getApplicationContext(), LOGIN_PAGE, intent);
                            }
                            return;
                        }
                        if (callback != null) {
                            // Any other envelope code reports showMsg rather than msg, with the
                            // HTTP status (200) as the code.
                            callback.onFailed(response.url(), response, new Exception(showMsg), responseCode, response.getNetworkMillis());
                        }
                        return;
                    } else {
                        t = new Gson().fromJson(response.get().toString(), clazz);
                    }
                    //数据类型校验
                    if (t == null) {
                        if (callback != null) {
                            callback.onFailed(response.url(), response, new Exception("数据类型错误"), responseCode, response.getNetworkMillis());
                        }
                        return;
                    }
                } catch (JSONException e) {
                    if (e.getLocalizedMessage() != null)
                        LogManager.e(e.getLocalizedMessage());
                } catch (JsonSyntaxException e) {
                    if (callback != null) {
                        callback.onFailed(response.url(), response, e, responseCode, response.getNetworkMillis());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSucceed(t);
                }
            }
        } else {
            if (response == null) {
                return;
            }
            int responseCode = response.responseCode();
            if (200 != responseCode) {
                if (callback != null) {
                    callback.onFailed(response.url(), response, new Exception(response.responseMesage()), responseCode, response.getNetworkMillis());
                }
            } else {
                // The whole body is parsed against the type token with no envelope check, and the
                // result goes to onSucceed as it is.
                Object t = new Gson().fromJson(response.get().toString(), typeToken);
                if (callback != null) {
                    callback.onSucceed(t);
                }
            }
        }
    }

    /**
     * Returns the value of the key, or null after logging the exception when the key is absent.
     */
    private static String getResponseInfo(JSONObject jb, String type) {
        String value = null;
        try {
            value = jb.getString(type);
        } catch (JSONException e) {

            LogManager.e(e.toString());
        }
        return value;
    }

    /**
     * NoHttp监听请求失败
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // Network-level failures pass straight through with NoHttp's tag, exception and response
        // code.
        if (callback != null) {
            callback.onFailed(url, tag, exception, responseCode, networkMillis);
        }
    }

    /**
     * NoHttp监听请求结束
     */
    @Override
    public void onFinish(int what) {

    }
}

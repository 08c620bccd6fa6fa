/*
 * Saves the uid, token and expiry time of a Weibo Oauth2AccessToken in a private SharedPreferences
 * file and rebuilds a token from them. readAccessToken returns real values only after
 * writeAccessToken has stored some.
 */
package com.dravenix.pro.thirdpart;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 新浪微博的 Token 存储：授权成功后保存，下次分享时读取。
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";

    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    /**
     * 保存 Token 到 SharedPreferences
     */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // Null input returns early and leaves any stored token untouched.
        if (null == context || null == token) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply() writes in the background, so the method returns before the data reaches disk.
        pref.edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
                .apply();
    }

    /**
     * 从 SharedPreferences 读取 Token，没有保存过时 Token 为空
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (null == context) {
            return null;
        }
        // For a non-null context a token is always returned; if nothing was saved, it carries
        // empty strings and expiry 0.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        token.setUid(pref.getString(KEY_UID, ""));
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_TIME, 0));
        return token;
    }
}

/*
 * Callbacks that the host app implements so the live player can hand off login, errors and product
 * lists. onUnLogin receives an LPResUnLoginListener that the host calls back with the login
 * result.
 */
package com.dravenix.live_android_pro;

import android.content.Context;

import com.dravenix.live_android_pro.error.LPError;

/**
 * 事件监听
 */
public interface LPEventListener {

    /**
     * 登录事件
     */
    void onUnLogin(Context activity, LPResUnLoginListener lpResUnLoginListener);

    /**
     * 错误
     *
     * @param error
     */
    void onError(LPError error);

    /**
     * 显示 可购买的商品列表
     */
    void onShopListSingle(Context context, String liveId);

    /**
     * 显示 当前直播间的商品列表
     *
     * @param context
     * @param liveId
     */
    void onShopListAll(Context context, String liveId);

    /**
     * The host reports either the logged-in user's details and cookies or a failure message.
     */
    interface LPResUnLoginListener {
        void onLoginSuccess(String userId, int headerId, String nickName, String cookies);

        void onLoginFail(String message);
    }
}

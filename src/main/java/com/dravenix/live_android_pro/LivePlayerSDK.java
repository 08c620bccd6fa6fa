package com.dravenix.live_android_pro;

import android.content.Context;

import com.dravenix.live_android_pro.error.LPError;
import com.dravenix.live_android_pro.logic.main.LPLiveActivity;

public class LivePlayerSDK {
    /**
     * @param activity
     * @param liveId        直播id
     * @param day           直播日期
     * @param clientId
     * @param cookies
     * @param userId        用户id
     * @param nickName      用户昵称
     * @param headerId      用户头像id
     * @param userSign      用户签名
     * @param liveCoverUrl  直播封面
     * @param eventListener 用户操作接口
     */
    public static void enterLive(Context activity, int liveId, int day, String clientId, String cookies,
                                 int userId, String nickName, String headerId, String userSign, String liveCoverUrl, LPEventListener eventListener) {
        // A null context cannot launch the activity, so the failure goes to the listener with code
        // -6 instead of throwing. Without a listener, it is dropped silently.
        if (activity == null) {
            if (eventListener != null) {
                eventListener.onError(new LPError(-6L, "context == null"));
            }
            return;
        }
        LPLiveActivity.launch(activity, liveId, day, clientId, cookies, userId, nickName, headerId, userSign, liveCoverUrl, eventListener, 0);
    }
}

/*
 * Static helpers that build HTTP requests for a live room and send them through the LPServiceApi
 * singleton with the caller's listener. Each request starts from initCommonParams, then sets its
 * URL, HTTP method and query fields. The room detail request and sendComment also attach the
 * stored account cookies as a Cookie header. getLiveUrl is the only method that returns its
 * HttpCall to the caller.
 */
package com.dravenix.live_android_pro.api;

import com.dravenix.live_android_pro.common.LPServiceApi;
import com.dravenix.live_android_pro.common.LPUrlConstants;
import com.dravenix.live_android_pro.model.LPUserAccount;
import com.dravenix.live_android_pro.utils.LPCommonUtils;

import java.io.IOException;

import vic.common.network.HttpCall;
import vic.common.network.RequestParams;
import vic.common.network.exception.ParseException;
import vic.common.network.listener.HttpListener;

public class LPLiveApi {
    /**
     * Creates a new RequestParams when given null, otherwise adds to the object passed in. Either
     * way it puts version, taken from LPCommonUtils.getVersionCode, and platform on every request;
     * platform is always the string "2".
     */
    private static RequestParams initCommonParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("version", String.valueOf(LPCommonUtils.getVersionCode()));
        params.put("platform", String.valueOf(2));
        return params;
    }

    /**
     * 直播详情接口
     *
     * @param liveId   直播 Id
     * @param clientId 当前客户端
     * @param listener 单接口监听
     */
    public static void getLiveRoomDetail(int liveId, String clientId, HttpListener listener) {
        RequestParams params = initCommonParams(null);
        params.setUrl(LPUrlConstants.live_room_detail);
        params.setHttpMethod(RequestParams.HttpMethod.GET);
        params.put("liveId", String.valueOf(liveId));
        params.put("clientId", clientId);
        // Any ParseException or IOException is caught and printed here, so callers never receive
        // it, unlike sendComment, which declares both.
        try {
            LPServiceApi.getInstance().doHttpRequestWithHeader(params, "Cookie", LPUserAccount.getInstance().getCookies(), listener);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final static int CORRECT_RESPONSE_CODE = 1;

    /**
     * 获取视频播放地址
     *
     * @param videoId  视频 Id
     * @param listener 单接口监听
     */
    public static HttpCall getLiveUrl(int videoId, HttpListener listener) {
        RequestParams params = initCommonParams(null);
        params.setUrl(LPUrlConstants.live_room_liveUrl);
        params.setHttpMethod(RequestParams.HttpMethod.GET);
        params.put("videoId", String.valueOf(videoId));
        return LPServiceApi.getInstance().doHttpRequest(params, listener);
    }

    /**
     * 获取评论列表
     *
     * @param liveId 直播 Id
     * @param index  评论页号
     * @param listener
     */
    public static void getCommentList(String liveId, String index, boolean isFresh, HttpListener listener) {
        RequestParams params = initCommonParams(null);
        // is_fresh is stored with putBoolean on paramBundle, not added with put like the query
        // fields below.
        params.paramBundle.putBoolean("is_fresh", isFresh);
        params.setUrl(LPUrlConstants.live_comment_list);
        params.setHttpMethod(RequestParams.HttpMethod.GET);
        params.put("liveId", String.valueOf(liveId));
        params.put("pageNo", index);
        // The user id comes from the LPUserAccount singleton, not from a parameter.
        params.put("userId", String.valueOf(LPUserAccount.getInstance().getUserId()));
        LPServiceApi.getInstance().doHttpRequest(params, listener);
    }

    /**
     * 发送评论
     */
    public static void sendComment(String liveId, String content, int parentId, HttpListener listener) throws
            IOException,
            ParseException {
        RequestParams params = initCommonParams(null);
        params.setUrl(LPUrlConstants.live_send_comment);
        params.setHttpMethod(RequestParams.HttpMethod.POST);
        params.put("liveId", String.valueOf(liveId));
        params.put("content", content);
        // -999 means no parent comment. For example, sendComment(id, "hi", -999, l) sends no
        // parentId field, while a parentId of 12 sends parentId=12.
        if (parentId != -999) {
            params.put("parentId", String.valueOf(parentId));
        }
        LPServiceApi.getInstance().doHttpRequestWithHeader(params, "Cookie", LPUserAccount.getInstance()
                .getCookies(), listener);
    }

    /**
     * 获取商品列表
     *
     * @param liveId   直播 Id
     * @param index    数据页号
     * @param listener
     */
    public static void getShopList(String liveId, String index, boolean isFresh, HttpListener listener) {
        RequestParams params = initCommonParams(null);
        params.paramBundle.putBoolean("is_fresh", isFresh);
        params.setUrl(LPUrlConstants.live_shop_list);
        params.setHttpMethod(RequestParams.HttpMethod.GET);
        params.put("liveId", String.valueOf(liveId));
        // The shop list pages with "index", while the comment list uses "pageNo".
        params.put("index", index);
        LPServiceApi.getInstance().doHttpRequest(params, listener);
    }
}

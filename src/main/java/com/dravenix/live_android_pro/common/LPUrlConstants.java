/*
 * Picks the API host and the websocket host for the current server environment, and builds the
 * live-room endpoint URLs from them. The test environment gets the plain http hosts, while beta
 * and product get https. The endpoint strings are computed once during class initialization, after
 * dev_environment gets its initial value. Changing dev_environment later alters what the getters
 * return, but not the URLs already built.
 */
package com.dravenix.live_android_pro.common;

public class LPUrlConstants {

    /**
     * 测试服
     */
    public static int DEV_TEST = 0;
    /**
     * beta服
     */
    public static int DEV_BETA = 1;
    /**
     * 正式服
     */
    public static int DEV_PRODUCT = 2;

    /**
     * 当前环境
     */
    public static int dev_environment = DEV_PRODUCT;

    public static final String live_https_host = "https://live-api-m.example";
    public static final String live_http_host = "http://live-api.m.example";

    //websocket 的host
    public static final String websocket_https_host = "https://live-connector.example";
    public static final String websocket_http_host = "http://live-connector.example";

    public static String getWebsocketHost() {
        if (dev_environment == DEV_TEST) {
            return websocket_http_host;
        } else {
            return websocket_https_host;
        }
    }


    /**
     * Any value other than DEV_TEST, including an unknown one, selects https.
     */
    public static String getLiveHost() {
        if (dev_environment == DEV_TEST) {
            return live_http_host;
        } else {
            return live_https_host;
        }
    }

    //直播间信息（商品信息）
    public static final String live_room_detail = getLiveHost() + "/live_room/pro/detail";
    //播放信息
    public static final String live_room_liveUrl = getLiveHost() + "/live_room/play";
    //直播评论信息列表
    public static final String live_comment_list = getLiveHost() + "/pro/comment/list";
    //直播评论
    public static final String live_send_comment = getLiveHost() + "/pro/comment/add";
    //请求商品信息列表
    public static final String live_shop_list = getLiveHost() + "/live_room/pro/relatedGoods";
}

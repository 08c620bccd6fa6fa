/*
 * Holds fixed values for the app: a default video address, one chat app key for each server
 * environment (test, beta, product), a message interval and a default playback domain list.
 */
package com.dravenix.live_android_pro.common;

public class LPConstants {
    public static final String live_default_url = "http://vfx.example/Video/2016/09/06/mp4/160906092128393936_480.mp4";

    /**
     * 测试服的融云app key
     */
    public static final String DEBUG_RONGYUN_APP_KEY = "YOUR_DEBUG_RONGYUN_APP_KEY";
    /**
     * beta服的融云app key
     */
    public static final String BEAT_RONGYUN_APP_KEY = "YOUR_BETA_RONGYUN_APP_KEY";
    /**
     * 正式服的融云app key
     */
    public static final String PRODUCET_RONGYUN_APP_KEY = "YOUR_PRODUCT_RONGYUN_APP_KEY";
    /**
     * 每隔SEND_MESSAGE_INTERVAL 给服务
     */
    public static final long SEND_MESSAGE_INTERVAL = 5000;
    public static final String[] DEFAULT_PLAYBACK_DOMAIN_ARRAY = new String[]{"live.hkstv.hk.lxdns.com"};

}

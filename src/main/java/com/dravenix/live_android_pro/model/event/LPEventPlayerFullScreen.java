/*
 * EventBus payload carrying one flag for full-screen versus half-screen playback.
 */
package com.dravenix.live_android_pro.model.event;

/**
 * 观看直播时，播放器的全屏或半屏状态，通知子界面UI样式处理
 */

public class LPEventPlayerFullScreen extends LPBaseEventBean {

    public boolean isFull; // true: 全屏；false：半屏

}

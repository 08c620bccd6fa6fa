/*
 * Posts the player's full-screen or half-screen state as an LPEventPlayerFullScreen on the default
 * EventBus, so subscribers can restyle their UI.
 */
package com.dravenix.live_android_pro.manager;

import com.dravenix.live_android_pro.model.event.LPEventPlayerFullScreen;

import org.greenrobot.eventbus.EventBus;

public class LPLogicEventManager {

    public static void sendPlayerFullScreen(boolean isFullScreen) {
        LPEventPlayerFullScreen eventBean = new LPEventPlayerFullScreen();
        eventBean.isFull = isFullScreen;
        EventBus.getDefault().post(eventBean);
    }

}

package com.dravenix.live_android_pro.model.event;

/**
 * eventBus基础封装
 */

public class LPBaseEventBean {

}

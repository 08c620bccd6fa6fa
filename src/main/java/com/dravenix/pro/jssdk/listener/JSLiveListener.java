/*
 * Callback delivering a LiveBean to the implementer through startLive.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.LiveBean;

public interface JSLiveListener {
    void startLive(LiveBean bean);
}

/*
 * Callback delivering a NewsInfoBean to the implementer through newsInfo.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.NewsInfoBean;

public interface JSNewsInfoListener {

    void newsInfo(NewsInfoBean bean);
}

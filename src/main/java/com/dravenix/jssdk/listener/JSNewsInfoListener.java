/*
 * Single callback receiving a NewsInfoBean with news info.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.NewsInfoBean;

public interface JSNewsInfoListener {
    void newsInfo(NewsInfoBean bean);
}

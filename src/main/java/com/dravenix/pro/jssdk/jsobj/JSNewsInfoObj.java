/*
 * Sends a NewsInfoBean to the listener's newsInfo method only when both the listener and the bean
 * are non-null, so listeners never see a null bean.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.NewsInfoBean;
import com.dravenix.pro.jssdk.listener.JSNewsInfoListener;

public class JSNewsInfoObj {

    private JSNewsInfoListener listener;

    public JSNewsInfoListener getNewsInfoListener() {

        return listener;
    }

    public void setNewsInfoListener(JSNewsInfoListener newsInfoListener) {
        this.listener = newsInfoListener;
    }

    public void newsInfo(NewsInfoBean newsInfoBean) {

        if (listener != null && newsInfoBean != null) {

            listener.newsInfo(newsInfoBean);

        }

    }

}

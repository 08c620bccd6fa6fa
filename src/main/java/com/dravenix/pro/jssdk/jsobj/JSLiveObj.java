/*
 * Passes a start-live request bean, null included, to the registered listener. Before setListener
 * is called, the request is silently dropped.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.LiveBean;
import com.dravenix.pro.jssdk.listener.JSLiveListener;

public class JSLiveObj {

    private JSLiveListener listener;

    public JSLiveListener getListener() {

        return listener;

    }

    public void setListener(JSLiveListener listener) {

        this.listener = listener;

    }

    public void startLive(LiveBean bean) {

        if (listener != null) {

            listener.startLive(bean);

        }

    }

}

/*
 * Relays a logout request bean to the listener's onExit method. Without a listener registered
 * through setListener, the request is ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.ExitLoginBean;
import com.dravenix.pro.jssdk.listener.JSExitLoginListener;

public class JSExitLoginObj {

    private JSExitLoginListener listener;

    public JSExitLoginListener getListener() {

        return listener;

    }

    public void setListener(JSExitLoginListener listener) {

        this.listener = listener;

    }

    public void onExitLogin(ExitLoginBean bean) {

        if (listener != null) {

            listener.onExit(bean);

        }

    }
}

/*
 * Forwards a JumpOrderBean to the listener's jumpTo method without checking the bean. With no
 * listener, the jump is ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.listener.JSJumperListener;

public class JSJumperObj {

    private JSJumperListener listener;

    public JSJumperListener getListener() {

        return listener;

    }

    public void setListener(JSJumperListener listener) {

        this.listener = listener;

    }

    public void jumpTo(JumpOrderBean bean) {

        if (listener != null) {

            listener.jumpTo(bean);

        }

    }
}

/*
 * Forwards a tab-bar jump request to the registered listener. The call is dropped when either the
 * listener or the request bean is null, so the listener never receives null.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.JumpTabbarBean;
import com.dravenix.pro.jssdk.listener.JSJumpTabbarListener;

public class JSJumpTabbarObj {

    private JSJumpTabbarListener listener;

    public JSJumpTabbarListener getJumpTabbarListener() {
        return listener;
    }

    public void setJumpTabbarListener(JSJumpTabbarListener jumpTabbarListener) {
        this.listener = jumpTabbarListener;
    }

    public void jumpTabbar(JumpTabbarBean jumpTabbarListener) {

        if (listener != null && jumpTabbarListener != null) {

            listener.jumpTabbar(jumpTabbarListener);

        }

    }
}

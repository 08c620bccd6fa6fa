/*
 * Hands an OpenSideBarBean, unchecked and possibly null, to the registered listener's openSideBar
 * method. Without a listener set through setListener, the request is ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.OpenSideBarBean;
import com.dravenix.pro.jssdk.listener.JSOpenSideBarListener;

public class JSOpenSideBarObj {

    private JSOpenSideBarListener listener;

    public JSOpenSideBarListener getListener() {
        return listener;
    }

    public void setListener(JSOpenSideBarListener listener) {
        this.listener = listener;
    }

    public void openSideBar(OpenSideBarBean openSideBarBean) {

        if (listener != null) {

            listener.openSideBar(openSideBarBean);

        }

    }
}

/*
 * Forwards a ShareArgBean to the listener's shareTo method. With no listener registered via
 * setShareListener, the share request is ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.ShareArgBean;
import com.dravenix.pro.jssdk.listener.JSShareListener;

public class JSShareObj {

    private JSShareListener listener;

    public void setShareListener(JSShareListener listener) {
        this.listener = listener;
    }

    public void shareTo(ShareArgBean shareBean) {

        if (listener != null) {

            listener.shareTo(shareBean);

        }

    }

}

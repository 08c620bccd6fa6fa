/*
 * Relays a show-order-list request bean to the listener registered through
 * setShowOrderListListener. The bean is forwarded unchanged, null included. With no listener
 * registered, the request has no effect and reports no error.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.ShowOrderListBean;
import com.dravenix.pro.jssdk.listener.JSShowOrderListListener;

public class JSShowOrderListObj {

    private JSShowOrderListListener showOrderListListener;

    public void setShowOrderListListener(JSShowOrderListListener showOrderListListener) {
        this.showOrderListListener = showOrderListListener;
    }

    public JSShowOrderListListener getShowOrderListListener() {
        return showOrderListListener;
    }

    public void showOrderList(ShowOrderListBean showOrderListBean) {

        if (showOrderListListener != null) {

            showOrderListListener.showOrderList(showOrderListBean);

        }

    }

}

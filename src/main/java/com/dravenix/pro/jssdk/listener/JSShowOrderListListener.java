/*
 * Callback delivering a ShowOrderListBean to the implementer through showOrderList.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ShowOrderListBean;

public interface JSShowOrderListListener {

    void showOrderList(ShowOrderListBean bean);
}

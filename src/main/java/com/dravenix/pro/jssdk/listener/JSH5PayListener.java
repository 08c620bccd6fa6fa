/*
 * Callback receiving an H5PayBean, plus two int client-type constants, 1 and 2.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.H5PayBean;

public interface JSH5PayListener {
    int CLIENT_TYPE_WECHAT = 1;
    int CLIENT_TYPE_ALIPAY = 2;

    void onPay(H5PayBean args);
}

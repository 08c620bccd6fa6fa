/*
 * Payment callback taking an H5PayBean, with client types CLIENT_TYPE_WECHAT=1 and
 * CLIENT_TYPE_ALIPAY=2.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.H5PayBean;

public interface JSH5PayListener {
    int CLIENT_TYPE_WECHAT = 1;
    int CLIENT_TYPE_ALIPAY = 2;
    void onPay(H5PayBean bean);
}

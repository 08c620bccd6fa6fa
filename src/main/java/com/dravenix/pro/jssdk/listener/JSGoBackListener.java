/*
 * Callback delivering a GoBackBean to the implementer through goBack.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.GoBackBean;

public interface JSGoBackListener {

    void goBack(GoBackBean bean);
}

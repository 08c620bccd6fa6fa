/*
 * Callback delivering a ShowTabbarArgBean to the implementer through showTabbar.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ShowTabbarArgBean;

public interface JSShowTabbarListener {

    void showTabbar(ShowTabbarArgBean bean);
}

/*
 * Single callback receiving a ShowTabbarArgBean to show the tab bar.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.ShowTabbarArgBean;

public interface JSShowTabbarListener {
    void showTabbar(ShowTabbarArgBean bean);
}

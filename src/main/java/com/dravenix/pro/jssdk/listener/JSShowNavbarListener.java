/*
 * Callback delivering a ShowNavbarArgBean to the implementer through showNavbar.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ShowNavbarArgBean;

public interface JSShowNavbarListener {

    void showNavbar(ShowNavbarArgBean args);
}

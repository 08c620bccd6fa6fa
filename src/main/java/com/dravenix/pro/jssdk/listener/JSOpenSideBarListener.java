/*
 * Callback delivering an OpenSideBarBean to the implementer through openSideBar.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.OpenSideBarBean;

public interface JSOpenSideBarListener {

    void openSideBar(OpenSideBarBean bean);
}

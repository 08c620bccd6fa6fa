/*
 * Callback delivering an ExitLoginBean to the implementer through onExit.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.ExitLoginBean;

public interface JSExitLoginListener {

    void onExit(ExitLoginBean bean);
}

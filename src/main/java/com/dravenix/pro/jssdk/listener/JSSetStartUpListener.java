/*
 * Callback delivering a StartUpBean to the implementer through setStartUp.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.StartUpBean;

public interface JSSetStartUpListener {

    void setStartUp(StartUpBean bean);
}

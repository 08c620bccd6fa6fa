/*
 * Callback delivering a JumpTabbarBean to the implementer through jumpTabbar.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.JumpTabbarBean;

public interface JSJumpTabbarListener {

    void jumpTabbar(JumpTabbarBean bean);
}

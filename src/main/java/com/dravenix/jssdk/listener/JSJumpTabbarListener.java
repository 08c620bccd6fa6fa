/*
 * Single callback receiving a JumpTabbarBean to jump between tab bar tabs.
 */
package com.dravenix.jssdk.listener;

import com.dravenix.jssdk.beans.JumpTabbarBean;

public interface JSJumpTabbarListener {
    void jumpTabbar(JumpTabbarBean bean);
}

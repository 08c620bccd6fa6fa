/*
 * Callback delivering a JumpOrderBean, from the jsobj package, through jumpTo.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.jsobj.JumpOrderBean;

public interface JSJumperListener {

    void jumpTo(JumpOrderBean bean);
}

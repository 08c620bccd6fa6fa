/*
 * One-method listener the error view calls when its button is clicked.
 */
package com.dravenix.live_android_pro.logic.live;

/**
 * 错误view按钮点击
 */
public interface LPErrorViewListener {
    void onButtonClick();
}

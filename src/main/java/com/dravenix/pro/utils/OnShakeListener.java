package com.dravenix.pro.utils;

/**
 * 摇一摇监听接口
 */
public interface OnShakeListener {
    /**
     * 摇动时触发的回调方法
     */
    void onShake();
}

package com.dravenix.live_android_pro.logic.live;

/**
 * This Class Function : VideoFun处理全屏按钮点的回调方法
 */
public interface AutoRotation {
    /**
     * 横竖屏的控制
     *
     * @param isFull 是否是全屏
     */
    void setFullScreen(boolean isFull, int percatage);
}

package com.dravenix.live_android_pro.base;

import com.dravenix.mlive.socketiowrapper.LiveCommand;

/**
 * Signal 处理器接口,由相关实现类来实现
 */
public interface SignalHandler {
    /**
     * 处理消息
     *
     * @param command
     */
    void handleSignal(LiveCommand command);
}

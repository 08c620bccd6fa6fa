package com.dravenix.mlive.socketiowrapper;

/**
 * Слушатель команд прямой трансляции
 */
public interface OnLiveCommandReceiveListener {
    void onReceive(LiveCommand command);
}

package com.dravenix.mlive.socketiowrapper;

/**
 * Слушатель отключения сокета
 */
public interface OnDisconnectListener {
    void onDisconnect();
}

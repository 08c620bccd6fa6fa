package com.dravenix.mlive.socketiowrapper;

/**
 * Слушатель получения подарков
 */
public interface OnGiftReceiveListener {
    void onGiftReceive(Object data);
}

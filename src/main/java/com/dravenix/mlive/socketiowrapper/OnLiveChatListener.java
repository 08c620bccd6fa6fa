/*
 * Receives chat pushes and chatHistory acknowledgement replies from SocketManager.
 */
package com.dravenix.mlive.socketiowrapper;

/**
 * Слушатель сообщений чата
 */
public interface OnLiveChatListener {
    void onChat(Object data);
    void onChatHistory(Object data);
}

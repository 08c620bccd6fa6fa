/*
 * Callback with a single void, argument-free method, openQR, for implementers to define.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSOpenQRListener {

    void openQR();
}

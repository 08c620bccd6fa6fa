/*
 * Single no-argument callback for the open-QR request.
 */
package com.dravenix.jssdk.listener;

public interface JSOpenQRListener {
    void openQR();
}

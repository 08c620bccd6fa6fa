/*
 * Single no-argument callback for a version check request.
 */
package com.dravenix.jssdk.listener;

public interface JSCheckVerListener {
    void checkVersion();
}

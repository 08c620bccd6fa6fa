/*
 * One-method callback interface with no arguments and no return value.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSCheckVerListener {

    void checkVersion();
}

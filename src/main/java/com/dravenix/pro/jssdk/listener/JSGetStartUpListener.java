/*
 * Callback that asks the implementer for an int value through getStartUp.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSGetStartUpListener {

    int getStartUp();
}

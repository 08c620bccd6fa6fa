/*
 * Callback that asks the implementer for an int value through supportPayType.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSSupportTypeListener {

    int supportPayType();
}

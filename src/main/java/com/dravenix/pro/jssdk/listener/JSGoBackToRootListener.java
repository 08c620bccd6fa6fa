/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.dravenix.pro.jssdk.listener;

public interface JSGoBackToRootListener {

    void goBackToRoot();
}

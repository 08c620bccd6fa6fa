/*
 * Single no-argument callback for going back to the root page.
 */
package com.dravenix.jssdk.listener;

public interface JSGoBackToRootListener {
    void goBackToRoot();
}

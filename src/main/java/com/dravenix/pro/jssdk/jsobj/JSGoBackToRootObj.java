/*
 * Triggers a parameterless go-back-to-root action on the listener supplied through setListener.
 * Calls made while it is null have no effect.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.listener.JSGoBackToRootListener;

public class JSGoBackToRootObj {

    private JSGoBackToRootListener listener;

    public void setListener(JSGoBackToRootListener listener) {

        this.listener = listener;

    }

    public JSGoBackToRootListener getListener() {

        return listener;

    }

    public void goBackToRoot() {

        if (listener != null) {

            listener.goBackToRoot();

        }

    }
}

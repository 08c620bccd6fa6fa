/*
 * Hands a go-back request bean to the registered JSGoBackListener and passes null beans through
 * unchanged. Calls made before a listener is set are ignored.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.GoBackBean;
import com.dravenix.pro.jssdk.listener.JSGoBackListener;

public class JSGoBackObj {

    private JSGoBackListener goBackListener;

    public void setGoBackListener(JSGoBackListener listener) {
        this.goBackListener = listener;
    }

    public JSGoBackListener getGoBackListener() {
        return goBackListener;
    }

    public void goBack(GoBackBean bean) {

        if (goBackListener != null) {

            goBackListener.goBack(bean);

        }

    }

}

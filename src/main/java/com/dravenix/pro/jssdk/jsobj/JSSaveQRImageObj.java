/*
 * Passes a save-QR-image request bean straight to the registered JSSaveQrListener. The bean is not
 * checked, and the call is dropped while no listener exists.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.beans.SaveQRImageBean;
import com.dravenix.pro.jssdk.listener.JSSaveQrListener;

public class JSSaveQRImageObj {

    private JSSaveQrListener listener;

    public JSSaveQrListener getListener() {

        return listener;

    }

    public void setListener(JSSaveQrListener listener) {

        this.listener = listener;

    }

    public void saveQrImage(SaveQRImageBean bean) {

        if (listener != null) {

            listener.saveQrImage(bean);

        }

    }

}

/*
 * Relays a parameterless QR-open request to the listener's openQR method and does nothing while no
 * listener has been set.
 */
package com.dravenix.pro.jssdk.jsobj;

import com.dravenix.pro.jssdk.listener.JSOpenQRListener;

public class JSOpenQRObj {

    private JSOpenQRListener listener;

    public void setQRListener(JSOpenQRListener listener) {
        this.listener = listener;
    }

    public void openQRScan() {

        if (listener != null) {

            listener.openQR();

        }

    }

}

/*
 * Holds a JSOpenQRListener supplied through setQRScanListener. This is the same listener type that
 * JSOpenQRObj forwards QR requests to.
 */
package com.dravenix.pro.jssdk.jsobj;

import android.content.Context;

import com.dravenix.pro.jssdk.listener.JSOpenQRListener;

public class JSQRScanObj {

    private JSOpenQRListener scanListener;

    private Context context;

    public void setQRScanListener(JSOpenQRListener scanListener) {

        this.scanListener = scanListener;

    }

    public void onQRScan() {

    }


}

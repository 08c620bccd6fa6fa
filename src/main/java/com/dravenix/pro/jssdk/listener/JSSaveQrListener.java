/*
 * Callback delivering a SaveQRImageBean to the implementer through saveQrImage.
 */
package com.dravenix.pro.jssdk.listener;

import com.dravenix.pro.jssdk.beans.SaveQRImageBean;

public interface JSSaveQrListener {

    void saveQrImage(SaveQRImageBean bean);
}

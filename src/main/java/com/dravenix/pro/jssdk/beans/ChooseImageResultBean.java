/*
 * Wraps a single ChooseImageBean as an image-choice result. The field is package-private and stays
 * null until setResultChooseImage is called.
 */
package com.dravenix.pro.jssdk.beans;

public class ChooseImageResultBean {

    ChooseImageBean resultChooseImage;

    public void setResultChooseImage(ChooseImageBean resultChooseImage) {
        this.resultChooseImage = resultChooseImage;
    }

    public ChooseImageBean getResultChooseImage() {
        return resultChooseImage;
    }
}

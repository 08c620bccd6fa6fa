package com.dravenix.jssdk.beans;

/**
 * Wraps one ChooseImageBean as a result; the field has package access, so same-package code can
 * bypass the accessors.
 */
public class ChooseImageResultBean {

    ChooseImageBean resultChooseImage;

    public void setResultChooseImage(ChooseImageBean data){
        this.resultChooseImage = data;
    }


    public  ChooseImageBean getResultChooseImage() {
        return resultChooseImage;
    }

}

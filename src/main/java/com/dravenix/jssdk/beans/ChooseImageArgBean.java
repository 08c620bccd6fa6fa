/*
 * Carries an image-choosing request made of a callback name, a token key and a nested ChooseImage
 * object. That object holds a maximum count, an upload type and a file type, all stored exactly as
 * given.
 */
package com.dravenix.jssdk.beans;

/**
 * 选择图片参数bean
 */
public class ChooseImageArgBean {

    private ChooseImage businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(ChooseImage businessParameters) {
        this.businessParameters = businessParameters;
    }

    public ChooseImage getBusinessParameters() {
        return businessParameters;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    /**
     * Non-static inner class, so a ChooseImage can only be built from an enclosing
     * ChooseImageArgBean instance, for example outer.new ChooseImage(). Any code that creates it
     * reflectively must supply that outer instance.
     */
    public class ChooseImage{

        /**
         * Defaults to 0 when never set; no upper or lower bound is enforced here.
         */
        private int count;//	最多可以选择的图片数

        private int uploadType;

        private String imageFileType;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getUploadType() {
            return uploadType;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public String getImageFileType() {
            return imageFileType;
        }

        public void setImageFileType(String type) {
            this.imageFileType = type;
        }
    }


}

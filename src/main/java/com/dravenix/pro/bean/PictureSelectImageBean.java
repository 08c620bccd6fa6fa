/*
 * Serializable record of one local image, with public fields that callers read and write directly.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * @用途：选择本地图片
 */


public class PictureSelectImageBean implements Serializable {
    public String path;
    public String parentName;
    public long size;
    public boolean isChecked;
    public String displayName;

    public PictureSelectImageBean(String path) {
        this.path = path;
    }

    /**
     * The arguments run parentName, size, displayName, path, isChecked, not field order, so path
     * comes fourth. The one-argument constructor leaves size at 0, isChecked false and both names
     * null.
     */
    public PictureSelectImageBean(String parentName, long size, String displayName, String path, boolean isChecked) {
        this.parentName = parentName;
        this.size = size;
        this.displayName = displayName;
        this.path = path;
        this.isChecked = isChecked;
    }

    public PictureSelectImageBean() {

    }
}

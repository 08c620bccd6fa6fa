/*
 * Serializable record of one image: parent name, size, display name, path and a checked flag. All
 * of these are public fields that any code can change directly.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String parentName;
    public long size;
    public String displayName;
    public String path;
    public boolean isChecked;

    public ImageBean() {
    }

    /**
     * Sets only path; the other fields keep their defaults of null, 0 and false.
     */
    public ImageBean(String path) {
        super();
        this.path = path;
    }

    public ImageBean(String parentName, long size, String displayName,
                     String path, boolean isChecked) {
        super();
        this.parentName = parentName;
        this.size = size;
        this.displayName = displayName;
        this.path = path;
        this.isChecked = isChecked;

    }
}

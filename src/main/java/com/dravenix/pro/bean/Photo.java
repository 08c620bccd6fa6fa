/*
 * Holds one picture's id, image address and int type; the constructor sets all three and only
 * getters follow, so values stay as built.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 旧版图集里的一张图片：编号、图片地址、图片类型
 */
public class Photo implements Serializable {
    private String id;
    private String image;
    private int type;

    public Photo(String id, String image, int type) {
        this.id = id;
        this.image = image;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}

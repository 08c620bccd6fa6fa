/*
 * Holds one person who worked most often with an actor: a cooperation count, image, name and an
 * int type, with plain getters and setters.
 */
package com.dravenix.pro.bean;

/**
 * 影人详情：合作最多的影人。
 */
public class ActorTopCooperBean {
    private int cooperationTimes;
    private String img;
    private String name;
    private int type;

    public int getCooperationTimes() {
        return cooperationTimes;
    }

    public void setCooperationTimes(int cooperationTimes) {
        this.cooperationTimes = cooperationTimes;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

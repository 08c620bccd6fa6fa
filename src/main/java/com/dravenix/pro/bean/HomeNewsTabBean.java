/*
 * Pairs a numeric tab id with its url; typeId reads 0 and url null until set, with nothing else in
 * the class.
 */
package com.dravenix.pro.bean;

/**
 * 旧版：新闻分类标签。
 */
public class HomeNewsTabBean {
    private int typeId;
    private String url;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

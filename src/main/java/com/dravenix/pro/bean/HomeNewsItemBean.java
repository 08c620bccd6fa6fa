/*
 * Holds one news entry's fields for display, with no logic; each int reads 0, the boolean false
 * and each String null until set.
 */
package com.dravenix.pro.bean;

/**
 * 旧版：首页的一条新闻。
 */
public class HomeNewsItemBean {
    private int cmsId;
    private String title;
    private String desc;
    private String img;
    /**
     * imgType and proNewsType are bare ints whose values are not interpreted anywhere in this
     * class.
     */
    private int imgType;
    /**
     * The boolean getter is isHasVideo, so bean-property lookups see a property named hasVideo.
     */
    private boolean hasVideo;
    private String from;
    /**
     * tags is one String, not a list, so several tags would have to be split by the caller; no
     * separator is defined here.
     */
    private String tags;
    private int proNewsType;

    public int getCmsId() {
        return cmsId;
    }

    public void setCmsId(int cmsId) {
        this.cmsId = cmsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getProNewsType() {
        return proNewsType;
    }

    public void setProNewsType(int proNewsType) {
        this.proNewsType = proNewsType;
    }
}

/*
 * Holds one playback-quality option as a plain object: its id, display title and playback URL, set
 * by the constructor in public mutable fields.
 */
package com.dravenix.localplayer.bean;

/**
 * 清晰度选项：id 区分选项，title 为显示名，url 为该清晰度的播放地址
 */
public class DefinitionItem {

    public String id;
    public String title;
    public String url;

    public DefinitionItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}

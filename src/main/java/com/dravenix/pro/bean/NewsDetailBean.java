/*
 * Holds one news item's detail: a long id with title, content, time and source Strings, each read
 * and written through plain accessors.
 */
package com.dravenix.pro.bean;

/**
 * 新闻详情（测试页 ApiTest2）
 */
public class NewsDetailBean {

    /**
     * The id is a long, unlike the int personId in PersonDetailBean, so values past the int range
     * still fit; it defaults to 0 when not set.
     */
    private long newsId;
    private String title;
    private String content;
    private String time;
    private String source;

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

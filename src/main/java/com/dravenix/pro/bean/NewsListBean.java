/*
 * Holds a news feed response: one top recommended story plus a list of news entries. TopRecommend
 * and ListBean are separate nested types, so the headline has only title, img2 and url, while each
 * list entry adds summary, source and the ptime value.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 新闻列表及头条推荐。
 */
public class NewsListBean {
    /**
     * Stays null until set, so reading it on a response without a headline gives null rather than
     * an empty object.
     */
    private TopRecommend topRecommend;
    private List<ListBean> list;

    public TopRecommend getTopRecommend() {
        return topRecommend;
    }

    public void setTopRecommend(TopRecommend topRecommend) {
        this.topRecommend = topRecommend;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class TopRecommend {
        private String title;
        private String img2;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One feed entry. Every field is a String except ptime, which is a long and reads 0 when never
     * set.
     */
    public static class ListBean {
        private String title;
        private String summary;
        private String img;
        private String source;
        private String url;
        /** 发布时间，单位秒；也用作加载下一页的游标。 */
        private long ptime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getPtime() {
            return ptime;
        }

        /**
         * Stores the long as given; nothing here checks that it is positive or ordered against the
         * ptime of other entries.
         */
        public void setPtime(long ptime) {
            this.ptime = ptime;
        }
    }
}

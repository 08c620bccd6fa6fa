/*
 * Bundles a success flag with two independent lists, news items and news tabs; this class does not
 * link an item to a tab.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 旧版：首页新闻及分类标签。
 */
public class HomeNewsBean {
    /**
     * success defaults to false, so an unset bean reads as failed.
     */
    private boolean success;
    private List<HomeNewsItemBean> newsList;
    private List<HomeNewsTabBean> newsTabs;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<HomeNewsItemBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<HomeNewsItemBean> newsList) {
        this.newsList = newsList;
    }

    public List<HomeNewsTabBean> getNewsTabs() {
        return newsTabs;
    }

    public void setNewsTabs(List<HomeNewsTabBean> newsTabs) {
        this.newsTabs = newsTabs;
    }
}

/*
 * Groups a list of GoodsListBean under one related id, type and URL, together with a separate
 * goodsCount.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class RelatedGoods {
    private String relatedUrl;

    public String getRelatedUrl() {
        return relatedUrl;
    }

    public void setRelatedUrl(String relatedUrl) {
        this.relatedUrl = relatedUrl;
    }

    private int relatedId;
    /**
     * goodsCount is stored, not computed from goodsList, so it can differ from goodsList.size().
     * goodsList is null until set, and getGoodsList returns the stored list itself.
     */
    private int goodsCount;
    private int relatedType;

    private List<GoodsListBean> goodsList;

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(int relatedType) {
        this.relatedType = relatedType;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }
}

/*
 * Groups merchandise under one film: film details, a goods count with its unit, a more-link, and a
 * list of HomeGoodsGoodsBean items.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 旧版：首页某部影片的衍生品。
 */
public class HomeGoodsMovieBean {
    private String movieTitle;
    private String img;
    private String releaseDate;
    /**
     * preSell and releaseDate are strings, so any date comparison needs parsing first.
     */
    private String preSell;
    /**
     * goodsCnt is set apart from goodsList and nothing keeps them equal, so a count of 12 can sit
     * beside a list of 4 items.
     */
    private int goodsCnt;
    private String goodsUnit;
    private String moreUrl;
    /**
     * null until set; getGoodsList returns the stored list itself, so changes made through it
     * reach this bean.
     */
    private List<HomeGoodsGoodsBean> goodsList;

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getPreSell() {
        return preSell;
    }

    public void setPreSell(String preSell) {
        this.preSell = preSell;
    }

    public int getGoodsCnt() {
        return goodsCnt;
    }

    public void setGoodsCnt(int goodsCnt) {
        this.goodsCnt = goodsCnt;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public List<HomeGoodsGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<HomeGoodsGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}

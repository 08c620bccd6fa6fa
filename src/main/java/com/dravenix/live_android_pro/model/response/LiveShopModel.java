/*
 * Holds one film linked to a live room: its name, cover image, a link to all of its goods, and a
 * list of ShopItem entries. Each ShopItem has a name, image, detail link and new-product flag. All
 * fields are plain getters and setters with no defaults, so every reference field, goodsList
 * included, is null until set.
 */
package com.dravenix.live_android_pro.model.response;

import com.dravenix.live_android_pro.base.LPBaseModel;

import java.util.ArrayList;

/**
 * 直播间关联的一部影片及其商品
 */
public class LiveShopModel extends LPBaseModel {

    private String movieName;
    private String movieImage;
    /**
     * 该影片全部商品的页面地址
     */
    private String relatedGoodsUrl;
    /**
     * Null until setGoodsList is called, so code iterating it has to handle null.
     */
    private ArrayList<ShopItem> goodsList;

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getRelatedGoodsUrl() {
        return relatedGoodsUrl;
    }

    public void setRelatedGoodsUrl(String relatedGoodsUrl) {
        this.relatedGoodsUrl = relatedGoodsUrl;
    }

    public ArrayList<ShopItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<ShopItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * 单个商品
     */
    public static class ShopItem {
        private String goodsName;
        private String image;
        /**
         * 商品详情页地址
         */
        private String detailUrl;
        /**
         * 是否新品
         */
        private boolean iNew;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public boolean isiNew() {
            return iNew;
        }

        public void setiNew(boolean iNew) {
            this.iNew = iNew;
        }
    }
}

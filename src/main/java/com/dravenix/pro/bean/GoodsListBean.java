/*
 * Holds one recommended goods entry as plain mutable fields, each with a getter and setter, and no
 * logic of its own; nothing is checked, so any field can be read before it is set.
 */
package com.dravenix.pro.bean;

/**
 * 旧版：新闻页推荐的商品。
 */
public class GoodsListBean {
    private String name;
    private String image;
    private String url;
    private String iconText;
    private String background;
    /**
     * Both prices are double, unlike the String price in HomeGoodsGoodsBean, so a value such as
     * 0.1 is stored as a binary approximation and needs formatting before display; an unset price
     * reads 0.0.
     */
    private double minSalePrice;
    private double marketPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }
}

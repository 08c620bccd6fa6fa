/*
 * One item in an order, with film name, type, image, style, unit price and quantity; price and
 * count exist both as numbers and as display strings.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 订单中的一件商品（发货、抢单、自提共用）。
 */
public class DilveryGoodsBean {
    private String movieName;
    private String type;
    private String imgUrl;
    private String style;
    /** 单价，单位分；priceShow 为空时才用它。 */
    private int price;
    /**
     * Example: priceShow empty and price 2990 means 29.90 yuan; the conversion is done by whoever
     * reads the bean, not here.
     */
    private String priceShow;
    private int count;
    /**
     * count and countShow are set separately, so nothing keeps them equal.
     */
    private String countShow;

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountShow() {
        return countShow;
    }

    public void setCountShow(String countShow) {
        this.countShow = countShow;
    }
}

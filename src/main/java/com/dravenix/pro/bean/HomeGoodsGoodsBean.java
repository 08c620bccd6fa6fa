/*
 * Describes one merchandise item with name, image, price, a new flag and a link;
 * HomeGoodsMovieBean holds these in its goodsList.
 */
package com.dravenix.pro.bean;

/**
 * 旧版：一件衍生品。
 */
public class HomeGoodsGoodsBean {
    private String name;
    private String img;
    /**
     * price is a String, unlike the double prices in GoodsListBean, so arithmetic needs parsing.
     */
    private String price;
    /**
     * newFlag is an int, not a boolean; this class gives its values no meaning beyond the default
     * 0.
     */
    private int newFlag;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

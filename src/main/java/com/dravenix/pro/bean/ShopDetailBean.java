/*
 * Holds a store's numeric storeId, shop name and receiver name, each with a getter and setter and
 * no checks; storeId stays 0 and the names null when never set.
 */
package com.dravenix.pro.bean;

/**
 * 门店信息。
 */
public class ShopDetailBean {
    private int storeId;
    private String shopName;
    private String receiverName;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}

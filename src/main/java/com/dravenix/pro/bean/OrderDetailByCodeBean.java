/*
 * Holds an order found by a pickup code: a business code, the consignee, a display order number
 * and the list of products. Each ProductsBean has its name, picture, SKU property text, an int
 * count, an int amount and a display string for that amount.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 按提货码查到的订单。
 */
public class OrderDetailByCodeBean {
    /**
     * bizCode is a String here, whereas MovieRatingBean keeps its bizCode as an int.
     */
    private String bizCode;
    private String consignee;
    private String orderNoShow;
    private List<ProductsBean> products;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNoShow() {
        return orderNoShow;
    }

    public void setOrderNoShow(String orderNoShow) {
        this.orderNoShow = orderNoShow;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        private String name;
        private String productPic;
        private String skuProperty;
        private int num;
        /**
         * money and moneyShow are independent fields: setting money does not change moneyShow, so
         * they agree only if both are filled to match. num and money default to 0.
         */
        private int money;
        private String moneyShow;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getSkuProperty() {
            return skuProperty;
        }

        public void setSkuProperty(String skuProperty) {
            this.skuProperty = skuProperty;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getMoneyShow() {
            return moneyShow;
        }

        public void setMoneyShow(String moneyShow) {
            this.moneyShow = moneyShow;
        }
    }
}

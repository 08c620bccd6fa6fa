/*
 * Holds one order's details for shipping: the order id, the consignee's address block and the list
 * of SKUs in it. The outer class keeps references to one ConsigneeAddressBean and a list of
 * SkuListBean, each a plain holder with accessors. A caller reads the address and the lines by
 * first getting these objects and then their fields.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 订单详情（发货用）。
 */
public class OrderDetailBean {
    private String orderId;
    /**
     * Null until set, so getConsigneeAddress returns null for an order that arrived without an
     * address block.
     */
    private ConsigneeAddressBean consigneeAddress;
    private List<SkuListBean> skuList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ConsigneeAddressBean getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(ConsigneeAddressBean consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * The address is split into name, mobile, province, city, district and street fields, plus a
     * separate consigneeAddress String. Nothing here builds one from the others, so a one-line
     * address must be joined by the caller or read from that field.
     */
    public static class ConsigneeAddressBean {
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeProvince;
        private String consigneeCity;
        private String consigneeDistrict;
        private String consigneeStreet;
        /**
         * This String field shares its name with the outer field of type ConsigneeAddressBean;
         * inside this nested class the name refers only to the String.
         */
        private String consigneeAddress;

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeProvince() {
            return consigneeProvince;
        }

        public void setConsigneeProvince(String consigneeProvince) {
            this.consigneeProvince = consigneeProvince;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeDistrict() {
            return consigneeDistrict;
        }

        public void setConsigneeDistrict(String consigneeDistrict) {
            this.consigneeDistrict = consigneeDistrict;
        }

        public String getConsigneeStreet() {
            return consigneeStreet;
        }

        public void setConsigneeStreet(String consigneeStreet) {
            this.consigneeStreet = consigneeStreet;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }

    /**
     * One order line. quantity and salePrice are ints that default to 0, and salePriceShow is a
     * separate String that setSalePrice does not touch, so the two agree only if both are set to
     * match.
     */
    public static class SkuListBean {
        private String name;
        private String image;
        /**
         * The SKU's properties are held as one String, not split into parts.
         */
        private String propertyStr;
        private int quantity;
        private int salePrice;
        private String salePriceShow;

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

        public String getPropertyStr() {
            return propertyStr;
        }

        public void setPropertyStr(String propertyStr) {
            this.propertyStr = propertyStr;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public String getSalePriceShow() {
            return salePriceShow;
        }

        public void setSalePriceShow(String salePriceShow) {
            this.salePriceShow = salePriceShow;
        }
    }
}

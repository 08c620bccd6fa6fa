/*
 * Holds a page of orders: a totalCount, a money total with its display text, and a list of
 * OrdersBean entries, each with an id, an amount, a creation time and display strings. The counts
 * and totals are set independently of the list, so nothing here keeps totalCount equal to the list
 * size or totalMoneyGood equal to the sum of the order amounts.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class ClearingOrderList {

    /**
     * totalCount may differ from the list size, for example 40 with 10 orders listed, because both
     * are set separately.
     */
    private int totalCount;
    private int totalMoneyGood;
    private String totalMoneyGoodShow;
    /**
     * orders is null until setOrders is called, and getOrders returns the same list reference that
     * was stored.
     */
    private List<OrdersBean> orders;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalMoneyGood() {
        return totalMoneyGood;
    }

    public void setTotalMoneyGood(int totalMoneyGood) {
        this.totalMoneyGood = totalMoneyGood;
    }

    public String getTotalMoneyGoodShow() {
        return totalMoneyGoodShow;
    }

    public void setTotalMoneyGoodShow(String totalMoneyGoodShow) {
        this.totalMoneyGoodShow = totalMoneyGoodShow;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean {
        private int orderId;
        private int money;
        private String moneyShow;
        /**
         * createOrderTime is a long with a separate createOrderTimeShow String, and neither setter
         * updates the other.
         */
        private long createOrderTime;
        private String createOrderTimeShow;
        /**
         * orderIdShow is free text kept alongside the int orderId, so the two can disagree.
         */
        private String orderIdShow;
        private String consignee;
        private String image;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public long getCreateOrderTime() {
            return createOrderTime;
        }

        public void setCreateOrderTime(long createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getCreateOrderTimeShow() {
            return createOrderTimeShow;
        }

        public void setCreateOrderTimeShow(String createOrderTimeShow) {
            this.createOrderTimeShow = createOrderTimeShow;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderIdShow() {
            return orderIdShow;
        }

        public void setOrderIdShow(String orderIdShow) {
            this.orderIdShow = orderIdShow;
        }
    }
}

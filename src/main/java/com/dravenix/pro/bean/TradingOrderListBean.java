/*
 * Carries a list of orders for display together with summary figures for the whole list. The outer
 * class holds an order count and two totals, each kept both as a raw long and as a ready-made
 * String. OrdersBean holds one order in the same raw-plus-Show pattern. Nothing is computed here:
 * getters return exactly what the setters stored, so a raw value and its Show text stay in step
 * only if both are set together.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class TradingOrderListBean {
    /**
     * Stored apart from orders, so nothing here keeps totalCount equal to orders.size().
     */
    private int totalCount;  //订单总数量
    /**
     * The two totals are longs while OrdersBean.money is a double, so moving an order amount into
     * them needs a cast that drops the fraction, e.g. (long) 15.75 gives 15.
     */
    private long totalMoneyQR; //待确认总金额
    private String totalMoneyQRShow; //待确认总金额显示
    private long totalMoneyGood; //已出票总金额
    private String totalMoneyGoodShow; //已出票总金额显示
    /**
     * Has no default and stays null until setOrders is called, so readers must check for null
     * before iterating.
     */
    private List<OrdersBean> orders;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalMoneyQR() {
        return totalMoneyQR;
    }

    public void setTotalMoneyQR(long totalMoneyQR) {
        this.totalMoneyQR = totalMoneyQR;
    }

    public String getTotalMoneyQRShow() {
        return totalMoneyQRShow;
    }

    public void setTotalMoneyQRShow(String totalMoneyQRShow) {
        this.totalMoneyQRShow = totalMoneyQRShow;
    }

    public long getTotalMoneyGood() {
        return totalMoneyGood;
    }

    public void setTotalMoneyGood(long totalMoneyGood) {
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

    /**
     * One order row; money is a double, and its display text sits in moneyShow, declared apart
     * from the other fields.
     */
    public static class OrdersBean {

        private String consignee; //收货人
        private double money; //订单金额
        /**
         * A raw long whose unit the bean does not fix; createOrderTimeShow is a separate string
         * and is not derived from it.
         */
        private long createOrderTime; //创建订单时间
        private String createOrderTimeShow; //创建订单时间显示
        /**
         * orderId and orderIdShow are independent, so updating one leaves the other unchanged.
         */
        private long orderId; //订单号
        private String orderIdShow; //订单号显示
        private String image; //商品图片

        private String moneyShow;

        public String getMoneyShow() {
            return moneyShow;
        }

        public void setMoneyShow(String moneyShow) {
            this.moneyShow = moneyShow;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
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

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderIdShow() {
            return orderIdShow;
        }

        public void setOrderIdShow(String orderIdShow) {
            this.orderIdShow = orderIdShow;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

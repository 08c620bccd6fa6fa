/*
 * Holds an order search result: an int count and a list of matched entries. Its ListBean mirrors
 * OrderSendListBean.ListBean without the orderId field, so a search entry offers only
 * displayOrderId, image, consignee, status, the two time strings and url.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 订单搜索结果。
 */
public class OrderSendSerachListBean {
    /**
     * Stored apart from list and never checked against its size; it reads 0 until set.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A distinct type from OrderSendListBean.ListBean despite the shared fields, so entries cannot
     * be put into the other bean's list without copying fields across.
     */
    public static class ListBean {
        private String displayOrderId;
        private String image;
        private String consignee;
        /**
         * Status is kept only as a descriptive String; this entry holds no numeric status code.
         */
        private String statusDes;
        private String createOrderTimeShow;
        private String sendRemainingTimeShow;
        private String url;

        public String getDisplayOrderId() {
            return displayOrderId;
        }

        public void setDisplayOrderId(String displayOrderId) {
            this.displayOrderId = displayOrderId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getCreateOrderTimeShow() {
            return createOrderTimeShow;
        }

        public void setCreateOrderTimeShow(String createOrderTimeShow) {
            this.createOrderTimeShow = createOrderTimeShow;
        }

        public String getSendRemainingTimeShow() {
            return sendRemainingTimeShow;
        }

        public void setSendRemainingTimeShow(String sendRemainingTimeShow) {
            this.sendRemainingTimeShow = sendRemainingTimeShow;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

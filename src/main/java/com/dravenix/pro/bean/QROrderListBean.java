/*
 * Holds one page of scan-code orders: totalCount plus a list of ListBean rows, each pairing raw
 * numbers with separate display strings and a local month-header flag. Nothing links totalCount to
 * list.size(), so paging code must compare them itself.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 扫码订单列表。
 */
public class QROrderListBean {
    /**
     * Stored as given and not derived from list, so it can differ from list.size(); it is 0 when
     * never set.
     */
    private int totalCount;
    /**
     * Null until setList runs, so iterating without a check throws NullPointerException.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. The display strings are separate fields, so changing orderId or
     * createOrderTime does not update orderIdShow or createOrderTimeShow.
     */
    public static class ListBean {
        private int orderId;
        private String orderIdShow;
        private String image;
        private String consignee;
        private String stateDesc;
        private String refundStateDesc;
        /** 下单时间，单位秒（显示时乘 1000）。 */
        private long createOrderTime;
        private String createOrderTimeShow;
        private String detailUrl;
        /** 本地字段：是否为该月的第一条（显示月份标题）。 */
        private boolean isHeader;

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

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public String getRefundStateDesc() {
            return refundStateDesc;
        }

        public void setRefundStateDesc(String refundStateDesc) {
            this.refundStateDesc = refundStateDesc;
        }

        public long getCreateOrderTime() {
            return createOrderTime;
        }

        /**
         * Kept as long so the later multiply to milliseconds cannot overflow: 1,700,000,000 × 1000
         * = 1,700,000,000,000, which exceeds int but fits in long.
         */
        public void setCreateOrderTime(long createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getCreateOrderTimeShow() {
            return createOrderTimeShow;
        }

        public void setCreateOrderTimeShow(String createOrderTimeShow) {
            this.createOrderTimeShow = createOrderTimeShow;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        /**
         * Named getIsHeader rather than isIsHeader; the flag starts false, so a row shows no month
         * title until a caller marks it.
         */
        public boolean getIsHeader() {
            return isHeader;
        }

        /**
         * Only this setter changes the flag; nothing in the class marks rows by month on its own.
         */
        public void setIsHeader(boolean isHeader) {
            this.isHeader = isHeader;
        }
    }
}

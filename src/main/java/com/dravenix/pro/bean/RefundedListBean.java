/*
 * Holds a page of refund orders: a count plus ListBean rows, each with raw ids and a second
 * timestamp alongside separate display strings and a local month-header flag. Nothing ties count
 * to list.size(), so callers compare them when paging.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 退款订单列表。
 */
public class RefundedListBean {
    /**
     * Stored as given and not computed from list; 0 when never set.
     */
    private int count;
    /**
     * Null until setList runs; callers check before iterating.
     */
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
     * One refund row; the display strings are stored separately, so changing orderId or
     * createOrderTime leaves returnOrderIdShow and createOrderTimeShow unchanged.
     */
    public static class ListBean {
        private int orderId;
        private String returnOrderIdShow;
        private String image;
        private String statusDesc;
        /**
         * Number of SKUs returned in this refund; 0 when never set, which is indistinguishable
         * from an explicit zero.
         */
        private int returnSkuCount;
        /**
         * Amount held only as text; no numeric amount exists here, so summing refunds means
         * parsing this string.
         */
        private String returnAmountShow;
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

        public String getReturnOrderIdShow() {
            return returnOrderIdShow;
        }

        public void setReturnOrderIdShow(String returnOrderIdShow) {
            this.returnOrderIdShow = returnOrderIdShow;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public int getReturnSkuCount() {
            return returnSkuCount;
        }

        public void setReturnSkuCount(int returnSkuCount) {
            this.returnSkuCount = returnSkuCount;
        }

        public String getReturnAmountShow() {
            return returnAmountShow;
        }

        public void setReturnAmountShow(String returnAmountShow) {
            this.returnAmountShow = returnAmountShow;
        }

        public long getCreateOrderTime() {
            return createOrderTime;
        }

        /**
         * A long leaves room for the multiply to milliseconds: 1,700,000,000 × 1000 =
         * 1,700,000,000,000, past int's limit but within long.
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
         * Named getIsHeader, not isIsHeader; the flag starts false and changes only through
         * setIsHeader.
         */
        public boolean getIsHeader() {
            return isHeader;
        }

        public void setIsHeader(boolean isHeader) {
            this.isHeader = isHeader;
        }
    }
}

/*
 * Holds two date ranges, one for selecting orders and one for balances, each with start and end
 * date Strings. The two nested classes have the same fields but are distinct types, so one cannot
 * be passed where the other is expected.
 */
package com.dravenix.pro.bean;

/**
 * 订单与结算的可选时间段。
 */
public class OrderParamBean {
    /**
     * Null until set; a response without this range leaves getOrderSelectPeriod returning null.
     */
    private OrderSelectPeriodBean orderSelectPeriod;
    private BalanceSelectPeriodBean balanceSelectPeriod;

    public OrderSelectPeriodBean getOrderSelectPeriod() {
        return orderSelectPeriod;
    }

    public void setOrderSelectPeriod(OrderSelectPeriodBean orderSelectPeriod) {
        this.orderSelectPeriod = orderSelectPeriod;
    }

    public BalanceSelectPeriodBean getBalanceSelectPeriod() {
        return balanceSelectPeriod;
    }

    public void setBalanceSelectPeriod(BalanceSelectPeriodBean balanceSelectPeriod) {
        this.balanceSelectPeriod = balanceSelectPeriod;
    }

    public static class OrderSelectPeriodBean {
        /**
         * Dates are plain Strings; no parsing happens here and nothing checks that the start comes
         * before the end.
         */
        private String startDate;
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }

    public static class BalanceSelectPeriodBean {
        private String startDate;
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}

/*
 * Models an income and trade listing, where IncomeBean holds a totalCount and a list of TradeBean
 * records. Each TradeBean describes one money movement. Its raw values (long times, int codes, int
 * money) are paired with String "Show" versions for display, and it also holds identifiers for the
 * related order, withdrawal and refund. Nothing converts a raw value to its display form or checks
 * that the two agree, so code that fills a record sets both. Both classes implement Serializable,
 * so a whole IncomeBean can be serialized as long as its list implementation is serializable too.
 */
package com.dravenix.pro.cn.viewbean;

import java.io.Serializable;
import java.util.List;

public class IncomeBean implements Serializable {
    /**
     * Stored apart from list, and nothing ties it to list.size(), so the two values can differ.
     */
    private int totalCount;
    private List<TradeBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<TradeBean> getList() {
        return list;
    }

    public void setList(List<TradeBean> list) {
        this.list = list;
    }

    /**
     * This is a static nested class, so records can be created without an IncomeBean instance,
     * unlike an inner class.
     */
    public static class TradeBean implements Serializable {

        private String title;
        private String inOutDescribe;
        /**
         * A numeric code whose readable text is held in inOutDescribe; the class does not map one
         * to the other.
         */
        private int inOutType;
        /**
         * Time values here are longs paired with a preformatted String (eventTimeShow,
         * applyTimeShow, refundTimeShow, deliveryGoodsTimeShow, accountTimeShow). Changing the
         * long leaves its String unchanged.
         */
        private long eventTime;
        private String eventTimeShow;
        /**
         * The numeric orderId and the displayOrderId text are set independently, so they stay in
         * step only if the caller keeps them so.
         */
        private long orderId;
        private String displayOrderId;
        /**
         * An int, so the amount is a whole number within int range; moneyShow holds its formatted
         * text.
         */
        private int money;
        private String moneyShow;
        /**
         * Both status and optType are int codes, with statusShow and optTypeShow holding their
         * text; an unset code reads as 0.
         */
        private int status;
        private String statusShow;
        /**
         * Free text kept alongside status, which stays null unless it is set.
         */
        private String detailFailureMessage;
        /**
         * The withdrawId is a long while refundId below is a String, so the two identifiers are
         * stored and compared differently.
         */
        private long withdrawId;
        private long applyTime;
        private String applyTimeShow;
        private int optType;
        private String optTypeShow;
        /**
         * Unlike the other time fields this one is an int, so any value must fit int range;
         * arrivalTimeShow carries its display text.
         */
        private int arrivalTime;
        private String arrivalTimeShow;
        private String refundId;
        private long refundTime;
        private String refundTimeShow;
        private long deliveryGoodsTime;
        private String deliveryGoodsTimeShow;
        private long accountTime;
        private String accountTimeShow;
        /**
         * Stored exactly as given, since the class applies no masking or formatting to it.
         */
        private String bankCard;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getEventTime() {
            return eventTime;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public String getEventTimeShow() {
            return eventTimeShow;
        }

        public void setEventTimeShow(String eventTimeShow) {
            this.eventTimeShow = eventTimeShow;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDetailFailureMessage() {
            return detailFailureMessage;
        }

        public void setDetailFailureMessage(String detailFailureMessage) {
            this.detailFailureMessage = detailFailureMessage;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getApplyTimeShow() {
            return applyTimeShow;
        }

        public void setApplyTimeShow(String applyTimeShow) {
            this.applyTimeShow = applyTimeShow;
        }

        public int getOptType() {
            return optType;
        }

        public void setOptType(int optType) {
            this.optType = optType;
        }

        public int getInOutType() {
            return inOutType;
        }

        public void setInOutType(int inOutType) {
            this.inOutType = inOutType;
        }

        public int getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(int arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getArrivalTimeShow() {
            return arrivalTimeShow;
        }

        public void setArrivalTimeShow(String arrivalTimeShow) {
            this.arrivalTimeShow = arrivalTimeShow;
        }

        public long getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(long refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundTimeShow() {
            return refundTimeShow;
        }

        public void setRefundTimeShow(String refundTimeShow) {
            this.refundTimeShow = refundTimeShow;
        }

        public long getDeliveryGoodsTime() {
            return deliveryGoodsTime;
        }

        public void setDeliveryGoodsTime(long deliveryGoodsTime) {
            this.deliveryGoodsTime = deliveryGoodsTime;
        }

        public String getDeliveryGoodsTimeShow() {
            return deliveryGoodsTimeShow;
        }

        public void setDeliveryGoodsTimeShow(String deliveryGoodsTimeShow) {
            this.deliveryGoodsTimeShow = deliveryGoodsTimeShow;
        }

        public String getOptTypeShow() {
            return optTypeShow;
        }

        public void setOptTypeShow(String optTypeShow) {
            this.optTypeShow = optTypeShow;
        }

        public String getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(String statusShow) {
            this.statusShow = statusShow;
        }

        public String getInOutDescribe() {
            return inOutDescribe;
        }

        public void setInOutDescribe(String inOutDescribe) {
            this.inOutDescribe = inOutDescribe;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public long getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(long withdrawId) {
            this.withdrawId = withdrawId;
        }

        public long getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(long accountTime) {
            this.accountTime = accountTime;
        }

        public String getAccountTimeShow() {
            return accountTimeShow;
        }

        public void setAccountTimeShow(String accountTimeShow) {
            this.accountTimeShow = accountTimeShow;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getDisplayOrderId() {
            return displayOrderId;
        }

        public void setDisplayOrderId(String displayOrderId) {
            this.displayOrderId = displayOrderId;
        }
    }
}

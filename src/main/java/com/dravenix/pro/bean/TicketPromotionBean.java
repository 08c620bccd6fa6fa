/*
 * Holds ticket subsidy activities: an activity count, a total amount as text and a list of
 * activity rows. The count is not derived from the list, so it can differ from
 * activityList.size(), and the list is null until set.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 购票补贴活动。
 */
public class TicketPromotionBean {
    private int activityCount;
    /**
     * Total kept as text; summing or comparing it means parsing.
     */
    private String totalAmount;
    private List<ActivityListBean> activityList;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Exposes public fields with no accessors, unlike the rest of this class, so callers read and
     * write them directly.
     */
    public static class ActivityListBean {
        public int activityId;
        public String activityName;
        public int activityStatus;
        public String beginPromotionTimeStr;
        public String endPromotionTimeStr;
        /**
         * Display string for the amount, separate from the int subsidyAmount, so updating one does
         * not change the other.
         */
        public String promotionAmountStr;
        public int subsidyAmount;
    }
}

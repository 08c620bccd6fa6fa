/*
 * Holds a box-office estimate: a participant count and a list of ranges. Each range has a
 * description, a numeric rate and a ready-made display text for that rate.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 票房预估：参与人数与各区间比例。
 */
public class BoxEstimateBean {
    private int count;
    private List<ScopeRateListBean> scopeRateList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ScopeRateListBean> getScopeRateList() {
        return scopeRateList;
    }

    public void setScopeRateList(List<ScopeRateListBean> scopeRateList) {
        this.scopeRateList = scopeRateList;
    }

    public static class ScopeRateListBean {
        private String scopeDesc;
        private float rate;
        /**
         * Set separately from rate; nothing here keeps the two consistent.
         */
        private String rateShow;

        public String getScopeDesc() {
            return scopeDesc;
        }

        public void setScopeDesc(String scopeDesc) {
            this.scopeDesc = scopeDesc;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public String getRateShow() {
            return rateShow;
        }

        public void setRateShow(String rateShow) {
            this.rateShow = rateShow;
        }
    }
}

/*
 * Holds the data for a box-office estimate view. It carries a managerCount integer and a list of
 * BoxOfficeEstimateItem rows, and each row has a title, a float percentValue and a ready-made
 * percentShow text. Values are only stored and returned, and no field is worked out from another.
 */
package com.dravenix.pro.cn.viewbean;

import java.util.List;

/**
 * 票房预估bean
 *
 */

public class BoxOfficeEstimateViewBean {
    private int managerCount;
    private List<BoxOfficeEstimateItem>list;

    public int getManagerCount() {
        return managerCount;
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public List<BoxOfficeEstimateItem> getList() {
        return list;
    }

    public void setList(List<BoxOfficeEstimateItem> list) {
        this.list = list;
    }

    /**
     * This is an inner, non-static class, so each item can only be created through an enclosing
     * BoxOfficeEstimateViewBean instance (outer.new BoxOfficeEstimateItem()).
     */
    public class BoxOfficeEstimateItem {
        private String title;
        /**
         * Kept beside percentShow, and setting one never updates the other, so whoever fills a row
         * must set both.
         */
        private float percentValue;
        private String percentShow;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPercentShow() {
            return percentShow;
        }

        public void setPercentShow(String percentShow) {
            this.percentShow = percentShow;
        }

        public float getPercentValue() {
            return percentValue;
        }

        public void setPercentValue(float percentValue) {
            this.percentValue = percentValue;
        }
    }

}

/*
 * Carries the list of rating sub-items, each with an int code, a display name and a float weight;
 * the outer class only stores and hands back that list reference.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 评分的分项及权重。
 */
public class MovieRatinItemBean {
    private List<RatingItemListBean> ratingItemList;

    public List<RatingItemListBean> getRatingItemList() {
        return ratingItemList;
    }

    public void setRatingItemList(List<RatingItemListBean> ratingItemList) {
        this.ratingItemList = ratingItemList;
    }

    public static class RatingItemListBean {
        private int itemCode;
        private String itemName;
        /**
         * The weight is a float that defaults to 0 when not set; nothing here checks its range or
         * that the weights across the list add up to any total.
         */
        private float weight;

        public int getItemCode() {
            return itemCode;
        }

        public void setItemCode(int itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}

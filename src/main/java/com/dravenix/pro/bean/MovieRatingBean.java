/*
 * Holds one user's rating of a film: a business code, a short comment and a list of per-item
 * ratings. Both the outer class and the nested RatingListBean implement Serializable, so an
 * instance with its list can go through Java serialization as long as the list implementation is
 * serializable too.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我对影片的评分与短评。
 */
public class MovieRatingBean implements Serializable {
    private int bizCode;
    private String ratingComment;
    private List<RatingListBean> ratingList;

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public void setRatingComment(String ratingComment) {
        this.ratingComment = ratingComment;
    }

    public List<RatingListBean> getRatingList() {
        return ratingList;
    }

    public void setRatingList(List<RatingListBean> ratingList) {
        this.ratingList = ratingList;
    }

    /**
     * itemCode and rating are Strings here, while MovieRatinItemBean stores itemCode as an int, so
     * matching entries of the two needs a conversion.
     */
    public static class RatingListBean implements Serializable {
        private String itemCode;
        private String itemName;
        private String rating;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }
    }
}

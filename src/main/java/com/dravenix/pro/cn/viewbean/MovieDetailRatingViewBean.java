/*
 * Holds a movie's overall rating, as a float plus the ratingShow display text and a comment. It
 * also holds a list of per-item ratings, each with an item code, a name and its own rating pair.
 * Values are stored as given, and the overall rating is not computed from the items.
 */
package com.dravenix.pro.cn.viewbean;

import java.util.List;

public class MovieDetailRatingViewBean {
    private float rating;
    private String ratingShow;
    private String comment;
    /**
     * Null until setList is called, and the getter returns the stored list reference itself.
     */
    private List<RatingItemBean> list;

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getRatingShow() {
        return ratingShow;
    }

    public void setRatingShow(String ratingShow) {
        this.ratingShow = ratingShow;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<RatingItemBean> getList() {
        return list;
    }

    public void setList(List<RatingItemBean> list) {
        this.list = list;
    }

    /**
     * This is an inner, non-static class, so creating one requires an enclosing
     * MovieDetailRatingViewBean instance.
     */
    public class RatingItemBean{
        private String itemCode;
        private String name;
        private float rating;
        private String ratingShow;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRatingShow() {
            return ratingShow;
        }

        public void setRatingShow(String ratingShow) {
            this.ratingShow = ratingShow;
        }

        public float getRating() {
            return rating;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }
    }
}

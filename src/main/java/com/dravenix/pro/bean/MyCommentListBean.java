/*
 * Holds a page of the user's own comments: a total count and a list of per-film comment entries.
 * totalCount is stored separately from items and never derived from it, so the two can differ, for
 * example totalCount 40 while items holds 10 entries.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 我的评论列表。
 */
public class MyCommentListBean {
    private int totalCount;
    private List<CommentListBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommentListBean> getItems() {
        return items;
    }

    public void setItems(List<CommentListBean> items) {
        this.items = items;
    }

    /**
     * One comment row: the film's int id and name, an image, the date and comment text, plus two
     * display strings. A fresh instance has movieId 0 and every String null.
     */
    public static class CommentListBean {
        private int movieId;
        private String movieName;
        private String image;
        private String date;
        private String comment;
        /**
         * ratingShow and boxEstimateScopeName are kept only as ready-made Strings, with no numeric
         * form in this class.
         */
        private String ratingShow;
        private String boxEstimateScopeName;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRatingShow() {
            return ratingShow;
        }

        public void setRatingShow(String ratingShow) {
            this.ratingShow = ratingShow;
        }

        public String getBoxEstimateScopeName() {
            return boxEstimateScopeName;
        }

        public void setBoxEstimateScopeName(String boxEstimateScopeName) {
            this.boxEstimateScopeName = boxEstimateScopeName;
        }
    }
}

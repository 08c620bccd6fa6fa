/*
 * Wraps an all-time box-office ranking: an int code, a DataBean holding the history list, and
 * ItemBean rows. ItemBean sits beside DataBean, not inside it, so it is referenced as
 * HistoryRankingBean.ItemBean.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影史票房排行（测试页 ApiTest3）
 */
public class HistoryRankingBean {

    /**
     * code reads 0 when never set, so an unset bean cannot be told apart from one whose code was
     * set to 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ItemBean> history;

        public List<ItemBean> getHistory() {
            return history;
        }

        public void setHistory(List<ItemBean> history) {
            this.history = history;
        }
    }

    public static class ItemBean {
        /**
         * order is stored per row and not derived from list position, so the two may disagree.
         */
        private int order;
        private int movieId;
        private String movieTitle;
        /**
         * long, so figures above the int limit of 2,147,483,647, such as 3,000,000,000, fit;
         * revRmbShow is a separate string and is not recomputed from this value.
         */
        private long revRmb;
        private String revRmbShow;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getMovieTitle() {
            return movieTitle;
        }

        public void setMovieTitle(String movieTitle) {
            this.movieTitle = movieTitle;
        }

        public long getRevRmb() {
            return revRmb;
        }

        public void setRevRmb(long revRmb) {
            this.revRmb = revRmb;
        }

        public String getRevRmbShow() {
            return revRmbShow;
        }

        public void setRevRmbShow(String revRmbShow) {
            this.revRmbShow = revRmbShow;
        }
    }
}

/*
 * Carries a ranking payload made of an int date, a double exRate and a list of CinemaLineData
 * rows, each row holding an order position, names, counts, revenue and price figures. All of it is
 * plain mutable state set through setters, and nothing here computes or validates anything, such
 * as deriving revEn or priceEn from exRate.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class CinemaLineRanking {
    /**
     * date is an int rather than a date type, so no calendar check happens when it is set.
     */
    private int date;
    private double exRate;

    /**
     * items is null until setItems is called, and the getter returns the stored list itself, so
     * edits through it change this object.
     */
    private List<CinemaLineData> items;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public double getExRate() {
        return exRate;
    }

    public void setExRate(double exRate) {
        this.exRate = exRate;
    }

    public List<CinemaLineData> getItems() {
        return items;
    }

    public void setItems(List<CinemaLineData> items) {
        this.items = items;
    }

    /**
     * Declares no toString, so printing a row shows only the default class-name-and-hash form.
     */
    public static class CinemaLineData {

        /**
         * order is stored as given, and nothing here checks that positions are unique or match the
         * list's sequence.
         */
        private int order;
        private int clId;
        private String clName;
        private String clNameEn;
        private int cinemaCnt;
        private long rev;
        /**
         * rev and revEn are both longs, but price is an int while priceEn is a double. Only
         * priceEn can hold a fractional part.
         */
        private long revEn;
        private int showCnt;
        private int saledSeatCnt;
        /**
         * saledSeatCntPerShow is an int stored separately from saledSeatCnt and showCnt, so it
         * holds no fraction and is not recomputed when either of those changes.
         */
        private int saledSeatCntPerShow;
        private int price;
        private double priceEn;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getClId() {
            return clId;
        }

        public void setClId(int clId) {
            this.clId = clId;
        }

        public String getClName() {
            return clName;
        }

        public void setClName(String clName) {
            this.clName = clName;
        }

        public String getClNameEn() {
            return clNameEn;
        }

        public void setClNameEn(String clNameEn) {
            this.clNameEn = clNameEn;
        }

        public int getCinemaCnt() {
            return cinemaCnt;
        }

        public void setCinemaCnt(int cinemaCnt) {
            this.cinemaCnt = cinemaCnt;
        }

        public long getRev() {
            return rev;
        }

        public void setRev(long rev) {
            this.rev = rev;
        }

        public long getRevEn() {
            return revEn;
        }

        public void setRevEn(long revEn) {
            this.revEn = revEn;
        }

        public int getShowCnt() {
            return showCnt;
        }

        public void setShowCnt(int showCnt) {
            this.showCnt = showCnt;
        }

        public int getSaledSeatCnt() {
            return saledSeatCnt;
        }

        public void setSaledSeatCnt(int saledSeatCnt) {
            this.saledSeatCnt = saledSeatCnt;
        }

        public int getSaledSeatCntPerShow() {
            return saledSeatCntPerShow;
        }

        public void setSaledSeatCntPerShow(int saledSeatCntPerShow) {
            this.saledSeatCntPerShow = saledSeatCntPerShow;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getPriceEn() {
            return priceEn;
        }

        public void setPriceEn(double priceEn) {
            this.priceEn = priceEn;
        }
    }
}

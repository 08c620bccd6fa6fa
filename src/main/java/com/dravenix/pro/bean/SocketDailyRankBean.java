/*
 * Represents one message as an event string plus a DataBean payload. The payload holds day-level
 * totals with their display strings and a list of per-movie rows of type SocketFilmRankBean. The
 * event string is stored without interpretation, and nothing is computed.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class SocketDailyRankBean {

    private String event;
    /**
     * Null until set, so readers must null-check before reaching the totals or items.
     */
    private DataBean data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Day-level totals and their display text, plus the per-movie list. sumRevRmb and sumSaledSeat
     * are stored, not summed from items, so they need not equal the totals of the rows.
     */
    public static class DataBean {

        private int dt;
        private long sumRevRmb;
        private long sumSaledSeat;
        private String sumSaledSeatShow;
        /**
         * This display string and its unit string are set separately, and neither is derived from
         * sumRevRmb.
         */
        private String sumRevRmbShow1704;
        private String sumRevRmbShow1704Unit;
        /**
         * Null until set. The getter returns this same reference without copying it.
         */
        private List<SocketFilmRankBean> items;

        public int getDt() {
            return dt;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public long getSumRevRmb() {
            return sumRevRmb;
        }

        public void setSumRevRmb(long sumRevRmb) {
            this.sumRevRmb = sumRevRmb;
        }

        public long getSumSaledSeat() {
            return sumSaledSeat;
        }

        public void setSumSaledSeat(long sumSaledSeat) {
            this.sumSaledSeat = sumSaledSeat;
        }

        public String getSumSaledSeatShow() {
            return sumSaledSeatShow;
        }

        public void setSumSaledSeatShow(String sumSaledSeatShow) {
            this.sumSaledSeatShow = sumSaledSeatShow;
        }

        public String getSumRevRmbShow1704() {
            return sumRevRmbShow1704;
        }

        public void setSumRevRmbShow1704(String sumRevRmbShow1704) {
            this.sumRevRmbShow1704 = sumRevRmbShow1704;
        }

        public String getSumRevRmbShow1704Unit() {
            return sumRevRmbShow1704Unit;
        }

        public void setSumRevRmbShow1704Unit(String sumRevRmbShow1704Unit) {
            this.sumRevRmbShow1704Unit = sumRevRmbShow1704Unit;
        }

        public List<SocketFilmRankBean> getItems() {
            return items;
        }

        public void setItems(List<SocketFilmRankBean> items) {
            this.items = items;
        }
    }

}

/*
 * Holds one response payload as a three-level tree of plain getter/setter objects: the outer
 * class, which extends BaseResponse, carries a single DataBean, and that DataBean carries summary
 * totals plus a List of ListBean rows. No method computes, validates or converts anything; each
 * getter returns the field as stored and each setter overwrites it, so a caller reads the data by
 * walking getData(), then getList(), then each row. Unset fields stay at Java defaults, 0 or 0.0
 * for numbers and null for strings, the list and the data holder, so callers must check for null
 * before walking down.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Adds only the data field to what BaseResponse supplies; getData() returns null until setData()
 * has been called.
 */
public class HomeDayBoxofficeBean extends BaseResponse {

    /**
     * setData() stores the caller's reference, not a copy, so the DataBean tree is shared with
     * whoever passed it in.
     */
    private DataBean data;

    public DataBean getData(){
        return data;
    }

    public void setData(DataBean data){
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing HomeDayBoxofficeBean and can be built on
     * their own.
     */
    public static class DataBean{
        private int dt;
        private String dtEnShow;
        private int dayOfWeek;
        private long totalCount;
        private long movieCount;
        /**
         * Several totals come in pairs, a numeric field such as sumRev and a String field with the
         * same stem ending in Show; nothing here links the two, so setting one leaves the other
         * unchanged and they can disagree.
         */
        private String sumRevShow;
        private String sumRevEnShow;
        private String sumShowCntShow;
        /**
         * exRate is the only floating-point field at this level, and no method here applies it to
         * sumRev or sumRevEn.
         */
        private double exRate;
        /**
         * The totals are long rather than int: an int stops at 2,147,483,647, while a long reaches
         * about 9.22 × 10^18, so a sum above the int limit still fits.
         */
        private long sumRev;
        private long sumRevEn;
        private long sumShowCnt;
        private String updateTime;
        /**
         * Rows stay in the order the list was given; the class neither sorts by ListBean.order nor
         * checks it for gaps or duplicates.
         */
        private List<ListBean> list;

        public int getDt(){
            return dt;
        }

        public void setDt(int dt){
            this.dt = dt;
        }

        public String getDtEnShow(){
            return dtEnShow;
        }

        public void setDtEnShow(String dtEnShow){
            this.dtEnShow = dtEnShow;
        }

        public int getDayOfWeek(){
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek){
            this.dayOfWeek = dayOfWeek;
        }

        public double getExRate(){
            return exRate;
        }

        public void setExRate(double exRate){
            this.exRate = exRate;
        }

        public long getTotalCount(){
            return totalCount;
        }

        public void setTotalCount(long totalCount){
            this.totalCount = totalCount;
        }

        public long getMovieCount(){
            return movieCount;
        }

        public void setMovieCount(long movieCount){
            this.movieCount = movieCount;
        }

        public long getSumRev(){
            return sumRev;
        }

        public void setSumRev(long sumRev){
            this.sumRev = sumRev;
        }

        public String getSumRevShow(){
            return sumRevShow;
        }

        public void setSumRevShow(String sumRevShow){
            this.sumRevShow = sumRevShow;
        }

        public long getSumRevEn(){
            return sumRevEn;
        }

        public void setSumRevEn(long sumRevEn){
            this.sumRevEn = sumRevEn;
        }

        public String getSumRevEnShow(){
            return sumRevEnShow;
        }

        public void setSumRevEnShow(String sumRevEnShow){
            this.sumRevEnShow = sumRevEnShow;
        }

        public long getSumShowCnt(){
            return sumShowCnt;
        }

        public void setSumShowCnt(long sumShowCnt){
            this.sumShowCnt = sumShowCnt;
        }

        public String getSumShowCntShow(){
            return sumShowCntShow;
        }

        public void setSumShowCntShow(String sumShowCntShow){
            this.sumShowCntShow = sumShowCntShow;
        }

        public String getUpdateTime(){
            return updateTime;
        }

        public void setUpdateTime(String updateTime){
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * DataBean's rows.
         */
        public List<ListBean> getList(){
            return list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here; passing null makes getList() return null.
         */
        public void setList(List<ListBean> list){
            this.list = list;
        }

        /**
         * One row of the list; it is also static and holds no reference back to its DataBean.
         */
        public static class ListBean{
            private int order;
            private int movieId;
            private String movieTitle;
            private String movieTitleEn;
            private String movieImage;
            private int days;
            private long rev;
            private String revShow;
            private long revEn;
            private String revEnShow;
            /**
             * revRate and showCntRate are doubles with String twins ending in Show; as with the
             * totals, each double and its string are stored separately and neither is derived from
             * the other.
             */
            private double revRate;
            private String revRateShow;
            /**
             * revChangeType is a bare int with no constants or checks here; any int is accepted,
             * and an unset row reports 0.
             */
            private int revChangeType;
            private double revChange;
            private String revChangeShow;
            private long showCnt;
            private double showCntRate;
            private String showCntRateShow;
            /**
             * These row-level sum fields share names with DataBean's sumRev, sumRevShow, sumRevEn
             * and sumRevEnShow but are separate storage; the class does not add row values into
             * the DataBean totals.
             */
            private long sumRev;
            private String sumRevShow;
            private long sumRevEn;
            private String sumRevEnShow;
            private String showCntShow;

            public int getOrder(){
                return order;
            }

            public void setOrder(int order){
                this.order = order;
            }

            public int getMovieId(){
                return movieId;
            }

            public void setMovieId(int movieId){
                this.movieId = movieId;
            }

            public String getMovieTitle(){
                return movieTitle;
            }

            public void setMovieTitle(String movieTitle){
                this.movieTitle = movieTitle;
            }

            public String getMovieTitleEn(){
                return movieTitleEn;
            }

            public void setMovieTitleEn(String movieTitleEn){
                this.movieTitleEn = movieTitleEn;
            }

            public String getMovieImage(){
                return movieImage;
            }

            public void setMovieImage(String movieImage){
                this.movieImage = movieImage;
            }

            public int getDays(){
                return days;
            }

            public void setDays(int days){
                this.days = days;
            }

            public long getRev(){
                return rev;
            }

            public void setRev(long rev){
                this.rev = rev;
            }

            public String getRevShow(){
                return revShow;
            }

            public void setRevShow(String revShow){
                this.revShow = revShow;
            }

            public long getRevEn(){
                return revEn;
            }

            public void setRevEn(long revEn){
                this.revEn = revEn;
            }

            public String getRevEnShow(){
                return revEnShow;
            }

            public void setRevEnShow(String revEnShow){
                this.revEnShow = revEnShow;
            }

            public double getRevRate(){
                return revRate;
            }

            public void setRevRate(double revRate){
                this.revRate = revRate;
            }

            public String getRevRateShow(){
                return revRateShow;
            }

            public void setRevRateShow(String revRateShow){
                this.revRateShow = revRateShow;
            }

            public int getRevChangeType(){
                return revChangeType;
            }

            public void setRevChangeType(int revChangeType){
                this.revChangeType = revChangeType;
            }

            public double getRevChange(){
                return revChange;
            }

            public void setRevChange(double revChange){
                this.revChange = revChange;
            }

            public String getRevChangeShow(){
                return revChangeShow;
            }

            public void setRevChangeShow(String revChangeShow){
                this.revChangeShow = revChangeShow;
            }

            public long getShowCnt(){
                return showCnt;
            }

            public void setShowCnt(long showCnt){
                this.showCnt = showCnt;
            }

            public double getShowCntRate(){
                return showCntRate;
            }

            public void setShowCntRate(double showCntRate){
                this.showCntRate = showCntRate;
            }

            public String getShowCntRateShow(){
                return showCntRateShow;
            }

            public void setShowCntRateShow(String showCntRateShow){
                this.showCntRateShow = showCntRateShow;
            }

            public long getSumRev(){
                return sumRev;
            }

            public void setSumRev(long sumRev){
                this.sumRev = sumRev;
            }

            public String getSumRevShow(){
                return sumRevShow;
            }

            public void setSumRevShow(String sumRevShow){
                this.sumRevShow = sumRevShow;
            }

            public long getSumRevEn(){
                return sumRevEn;
            }

            public void setSumRevEn(long sumRevEn){
                this.sumRevEn = sumRevEn;
            }

            public String getSumRevEnShow(){
                return sumRevEnShow;
            }

            public void setSumRevEnShow(String sumRevEnShow){
                this.sumRevEnShow = sumRevEnShow;
            }

            public String getShowCntShow() {
                return showCntShow;
            }

            public void setShowCntShow(String showCntShow) {
                this.showCntShow = showCntShow;
            }
        }
    }
}

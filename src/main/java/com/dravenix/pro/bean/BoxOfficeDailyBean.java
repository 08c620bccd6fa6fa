/*
 * Carries a daily box office list for one movieId as the data payload of a BaseResponse subclass.
 * DataBean holds the rate, a count and a list of ListBean rows, each with its own date. Every
 * setter stores its value as given, and no field is derived from another.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class BoxOfficeDailyBean extends BaseResponse{

    /**
     * Null until setData is called, so readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double exRate;
        /**
         * totalCount is stored apart from the list, and nothing ties it to list.size().
         */
        private int totalCount;
        private int movieId;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public double getExRate() {
            return exRate;
        }

        public void setExRate(double exRate) {
            this.exRate = exRate;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        /**
         * One row of the list; all fields are independent, so the String percentages are not
         * computed from the numeric ones.
         */
        public static class ListBean {

            private String date;
            private int rank;
            /**
             * Gross figures are long whole numbers; pctOfTotalGross is a String set separately,
             * not calculated from them.
             */
            private long grossUSD;
            private long grossRMB;
            private String pctOfTotalGross;
            /**
             * No constants for changeYDType exist in this class, so any int is accepted; changeYD
             * is a separate String.
             */
            private int changeYDType;
            private String changeYD;
            /**
             * showsCount is a long, unlike the int show counts in AppTopPageBean, with
             * showsCountOfTotal kept as a String.
             */
            private long showsCount;
            private String showsCountOfTotal;
            private double attendance;
            /**
             * The amassed totals are separate fields, and nothing adds the per-row gross values
             * into them.
             */
            private long amassedGrossUSD;
            private long amassedGrossRMB;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public long getGrossUSD() {
                return grossUSD;
            }

            public void setGrossUSD(long grossUSD) {
                this.grossUSD = grossUSD;
            }

            public long getGrossRMB() {
                return grossRMB;
            }

            public void setGrossRMB(long grossRMB) {
                this.grossRMB = grossRMB;
            }

            public String getPctOfTotalGross() {
                return pctOfTotalGross;
            }

            public void setPctOfTotalGross(String pctOfTotalGross) {
                this.pctOfTotalGross = pctOfTotalGross;
            }

            public int getChangeYDType() {
                return changeYDType;
            }

            public void setChangeYDType(int changeYDType) {
                this.changeYDType = changeYDType;
            }

            public String getChangeYD() {
                return changeYD;
            }

            public void setChangeYD(String changeYD) {
                this.changeYD = changeYD;
            }

            public long getShowsCount() {
                return showsCount;
            }

            public void setShowsCount(long showsCount) {
                this.showsCount = showsCount;
            }

            public String getShowsCountOfTotal() {
                return showsCountOfTotal;
            }

            public void setShowsCountOfTotal(String showsCountOfTotal) {
                this.showsCountOfTotal = showsCountOfTotal;
            }

            public double getAttendance() {
                return attendance;
            }

            public void setAttendance(double attendance) {
                this.attendance = attendance;
            }

            public long getAmassedGrossUSD() {
                return amassedGrossUSD;
            }

            public void setAmassedGrossUSD(long amassedGrossUSD) {
                this.amassedGrossUSD = amassedGrossUSD;
            }

            public long getAmassedGrossRMB() {
                return amassedGrossRMB;
            }

            public void setAmassedGrossRMB(long amassedGrossRMB) {
                this.amassedGrossRMB = amassedGrossRMB;
            }
        }
    }
}

/*
 * Holds a calendar-detail response. The outer class adds a single data field on top of
 * BaseResponse. Its nested DataBean keeps overall counts, an xUnits integer list, a per-date
 * summary list and a per-movie detail list. The nested types follow the key layout given in the
 * comment on data, and each field carries its key's name. Nothing is computed or checked here:
 * every getter returns the stored value and every setter replaces it, so lists are shared by
 * reference with whoever set or reads them.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Only data is added to BaseResponse. The nested DataBean, DataSummaryBean and DataDetailBean
 * extend nothing and, unlike BoxOfficeTimeBean, do not implement Serializable.
 */
public class CalendarDetailsBean extends BaseResponse {

    /**
     * data : {"cnt":0,"chinaCnt":0,"foreignCnt":0,"importedCnt":0,"boughtOutCnt":0,"xUnits":[0,0],"dataSummary":[{"dt":"string","cnt":0,"chinaCnt":0,"foreignCnt":0,"importedCnt":0,"boughtOutCnt":0}],"dataDetail":[{"dt":"string","dtShow":"string","dtShow2":"string","dtShowEn":"string","dtShowEn2":"string","wkDay":"string","wkDayEn":"string","mId":0,"mTitle":"string","mTitleEn":"string","country":"string","type":"string","typeEn":"string","version":"string","com":"string","comEn":"string","hot":0,"hotOrder":0,"img":"string","tomorrowScheduleSCnt":"string","importType":0,"sale":0}]}
     */

    private DataBean data;

    /**
     * Returns the same DataBean object last stored, or null if data was never set, so callers must
     * check before reading counts.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer CalendarDetailsBean
     * instance. Its int counts default to 0 and its three lists to null until set.
     */
    public static class DataBean {
        /**
         * cnt : 0
         * chinaCnt : 0
         * foreignCnt : 0
         * importedCnt : 0
         * boughtOutCnt : 0
         * xUnits : [0,0]
         * dataSummary : [{"dt":"string","cnt":0,"chinaCnt":0,"foreignCnt":0,"importedCnt":0,"boughtOutCnt":0}]
         * dataDetail : [{"dt":"string","dtShow":"string","dtShow2":"string","dtShowEn":"string","dtShowEn2":"string","wkDay":"string","wkDayEn":"string","mId":0,"mTitle":"string","mTitleEn":"string","country":"string","type":"string","typeEn":"string","version":"string","com":"string","comEn":"string","hot":0,"hotOrder":0,"img":"string","tomorrowScheduleSCnt":"string","importType":0,"sale":0}]
         */

        private int cnt;
        /**
         * No code ties these four counts to cnt or to each other, so a mismatch between them is
         * kept exactly as given.
         */
        private int chinaCnt;
        private int foreignCnt;
        private int importedCnt;
        private int boughtOutCnt;
        /**
         * The layout above shows two integers here, but the list is stored as given and its length
         * is never checked.
         */
        private List<Integer> xUnits;
        /**
         * One DataSummaryBean per entry, each keyed by its dt string and carrying the same five
         * count names as DataBean. No code relates these entries to the totals above.
         */
        private List<DataSummaryBean> dataSummary;
        /**
         * One DataDetailBean per movie entry. The list is null until set, and an empty list is
         * stored as is.
         */
        private List<DataDetailBean> dataDetail;

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public int getChinaCnt() {
            return chinaCnt;
        }

        public void setChinaCnt(int chinaCnt) {
            this.chinaCnt = chinaCnt;
        }

        public int getForeignCnt() {
            return foreignCnt;
        }

        public void setForeignCnt(int foreignCnt) {
            this.foreignCnt = foreignCnt;
        }

        public int getImportedCnt() {
            return importedCnt;
        }

        public void setImportedCnt(int importedCnt) {
            this.importedCnt = importedCnt;
        }

        public int getBoughtOutCnt() {
            return boughtOutCnt;
        }

        public void setBoughtOutCnt(int boughtOutCnt) {
            this.boughtOutCnt = boughtOutCnt;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean's data as
         * well.
         */
        public List<Integer> getXUnits() {
            return xUnits;
        }

        public void setXUnits(List<Integer> xUnits) {
            this.xUnits = xUnits;
        }

        public List<DataSummaryBean> getDataSummary() {
            return dataSummary;
        }

        /**
         * Stores the caller's list reference, so later edits to that list show through
         * getDataSummary.
         */
        public void setDataSummary(List<DataSummaryBean> dataSummary) {
            this.dataSummary = dataSummary;
        }

        public List<DataDetailBean> getDataDetail() {
            return dataDetail;
        }

        public void setDataDetail(List<DataDetailBean> dataDetail) {
            this.dataDetail = dataDetail;
        }

        /**
         * Per-date totals. dt is a String here, unlike the int dt in CalendarMoviesDetailBean, so
         * no parsing or date check happens on it.
         */
        public static class DataSummaryBean {
            /**
             * dt : string
             * cnt : 0
             * chinaCnt : 0
             * foreignCnt : 0
             * importedCnt : 0
             * boughtOutCnt : 0
             */

            private String dt;
            /**
             * Same five count names as DataBean but scoped to one dt. A default of 0 cannot be
             * told apart from a count that was set to 0.
             */
            private int cnt;
            private int chinaCnt;
            private int foreignCnt;
            private int importedCnt;
            private int boughtOutCnt;

            public String getDt() {
                return dt;
            }

            public void setDt(String dt) {
                this.dt = dt;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }

            public int getChinaCnt() {
                return chinaCnt;
            }

            public void setChinaCnt(int chinaCnt) {
                this.chinaCnt = chinaCnt;
            }

            public int getForeignCnt() {
                return foreignCnt;
            }

            public void setForeignCnt(int foreignCnt) {
                this.foreignCnt = foreignCnt;
            }

            public int getImportedCnt() {
                return importedCnt;
            }

            public void setImportedCnt(int importedCnt) {
                this.importedCnt = importedCnt;
            }

            public int getBoughtOutCnt() {
                return boughtOutCnt;
            }

            public void setBoughtOutCnt(int boughtOutCnt) {
                this.boughtOutCnt = boughtOutCnt;
            }
        }

        /**
         * Display data for one movie on one date: dt with several dtShow variants and their En
         * counterparts, weekday text, titles, country, type, version, company, two ranking ints,
         * an image string and a sale int. Everything is stored as given, and the bean does no
         * formatting.
         */
        public static class DataDetailBean {
            /**
             * dt : string
             * dtShow : string
             * dtShow2 : string
             * dtShowEn : string
             * dtShowEn2 : string
             * wkDay : string
             * wkDayEn : string
             * mId : 0
             * mTitle : string
             * mTitleEn : string
             * country : string
             * type : string
             * typeEn : string
             * version : string
             * com : string
             * comEn : string
             * hot : 0
             * hotOrder : 0
             * img : string
             * tomorrowScheduleSCnt : string
             * importType : 0
             * sale : 0
             */

            private String dt;
            /**
             * dtShow, dtShow2, dtShowEn and dtShowEn2 are four separate strings for the same dt.
             * None is derived from dt in this class, so each must be set on its own.
             */
            private String dtShow;
            private String dtShow2;
            private String dtShowEn;
            private String dtShowEn2;
            /**
             * wkDay is a String here, while CalendarMoviesDetailBean.DataDetailBean keeps wkDay as
             * an int.
             */
            private String wkDay;
            private String wkDayEn;
            /**
             * mId is an int, so an identifier above 2147483647 cannot be held in it.
             */
            private int mId;
            private String mTitle;
            private String mTitleEn;
            private String country;
            private String type;
            private String typeEn;
            private String version;
            private String com;
            private String comEn;
            /**
             * hot and hotOrder are separate ints. The class does not sort entries by hotOrder or
             * check it against hot, so dataDetail keeps whatever order its stored list has.
             */
            private int hot;
            private int hotOrder;
            /**
             * img is a plain String, passed on to readers unchanged in whatever form it was set.
             */
            private String img;
            /**
             * Though its name ends in Cnt, tomorrowScheduleSCnt is a String, so a caller needing a
             * number must parse it and handle text that is not numeric.
             */
            private String tomorrowScheduleSCnt;
            /**
             * importType and sale are ints whose meanings this class does not define. Both stay 0
             * until set.
             */
            private int importType;
            private int sale;

            public String getDt() {
                return dt;
            }

            public void setDt(String dt) {
                this.dt = dt;
            }

            public String getDtShow() {
                return dtShow;
            }

            public void setDtShow(String dtShow) {
                this.dtShow = dtShow;
            }

            public String getDtShow2() {
                return dtShow2;
            }

            public void setDtShow2(String dtShow2) {
                this.dtShow2 = dtShow2;
            }

            public String getDtShowEn() {
                return dtShowEn;
            }

            public void setDtShowEn(String dtShowEn) {
                this.dtShowEn = dtShowEn;
            }

            public String getDtShowEn2() {
                return dtShowEn2;
            }

            public void setDtShowEn2(String dtShowEn2) {
                this.dtShowEn2 = dtShowEn2;
            }

            public String getWkDay() {
                return wkDay;
            }

            public void setWkDay(String wkDay) {
                this.wkDay = wkDay;
            }

            public String getWkDayEn() {
                return wkDayEn;
            }

            public void setWkDayEn(String wkDayEn) {
                this.wkDayEn = wkDayEn;
            }

            /**
             * The accessors for mId and mTitle are getMId and getMTitle, so under JavaBeans naming
             * their properties are MId and MTitle rather than mId and mTitle.
             */
            public int getMId() {
                return mId;
            }

            public void setMId(int mId) {
                this.mId = mId;
            }

            public String getMTitle() {
                return mTitle;
            }

            public void setMTitle(String mTitle) {
                this.mTitle = mTitle;
            }

            public String getMTitleEn() {
                return mTitleEn;
            }

            public void setMTitleEn(String mTitleEn) {
                this.mTitleEn = mTitleEn;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeEn() {
                return typeEn;
            }

            public void setTypeEn(String typeEn) {
                this.typeEn = typeEn;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getCom() {
                return com;
            }

            public void setCom(String com) {
                this.com = com;
            }

            public String getComEn() {
                return comEn;
            }

            public void setComEn(String comEn) {
                this.comEn = comEn;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getHotOrder() {
                return hotOrder;
            }

            public void setHotOrder(int hotOrder) {
                this.hotOrder = hotOrder;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTomorrowScheduleSCnt() {
                return tomorrowScheduleSCnt;
            }

            public void setTomorrowScheduleSCnt(String tomorrowScheduleSCnt) {
                this.tomorrowScheduleSCnt = tomorrowScheduleSCnt;
            }

            public int getImportType() {
                return importType;
            }

            public void setImportType(int importType) {
                this.importType = importType;
            }

            public int getSale() {
                return sale;
            }

            public void setSale(int sale) {
                this.sale = sale;
            }
        }
    }
}

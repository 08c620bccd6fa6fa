/*
 * Holds a movie-release calendar: top-level counts, a startDate and endDate pair, an xunits
 * integer list, and a dataDetail list of per-date DataDetailBean entries. Each DataDetailBean
 * carries display strings, festival names and counts for one dt, plus dailyList, monthlyList and
 * yearlyList, which all use the same DailyListBean type with one movie per entry. DailyListBean
 * adds two flags, isMonthWait and isYearWait, that are absent from the key layout above it. Every
 * accessor simply reads or replaces a field, lists included, so nothing is derived or validated
 * here.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Unlike CalendarDetailsBean, this class neither extends BaseResponse nor implements Serializable,
 * so it holds only the fields declared here.
 */
public class CalendarMoviesDetailBean {


    /**
     * cnt : 0
     * totalCnt : 0
     * chinaCnt : 0
     * foreignCnt : 0
     * startDate : 0
     * endDate : 0
     * dataDetail : [{"dt":0,"dtShow":"string","dtHoldShow":"string","dtMonthHoldShow":"string","dtYearHoldShow":"string","wkDay":0,"wkDayShow":"string","wkDayEnShow":"string","festivalName":"string","festivalNameEn":"string","movieCount":0,"totalCnt":0,"chinaCnt":0,"foreignCnt":0,"dailyList":[{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}],"monthlyList":[{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}],"yearlyList":[{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}]}]
     * xunits : [0]
     */

    private int cnt;
    /**
     * cnt and totalCnt are two separate counts with no code linking them. Neither is linked to
     * chinaCnt or foreignCnt.
     */
    private int totalCnt;
    private int chinaCnt;
    private int foreignCnt;
    /**
     * startDate and endDate are ints, not the long values BoxOfficeTimeBean uses for its selected
     * dates, so a millisecond timestamp would not fit. No check keeps startDate at or before
     * endDate.
     */
    private int startDate;
    private int endDate;
    /**
     * One DataDetailBean per date entry. The list is stored by reference and is null until set.
     */
    private List<DataDetailBean> dataDetail;
    /**
     * Spelled xunits here, with accessors getXunits and setXunits, whereas
     * CalendarDetailsBean.DataBean uses xUnits and getXUnits. Code moving values between the two
     * must use each class's own names.
     */
    private List<Integer> xunits;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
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

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored list itself, so removing or reordering entries through it changes what
     * later readers of this bean see.
     */
    public List<DataDetailBean> getDataDetail() {
        return dataDetail;
    }

    public void setDataDetail(List<DataDetailBean> dataDetail) {
        this.dataDetail = dataDetail;
    }

    public List<Integer> getXunits() {
        return xunits;
    }

    public void setXunits(List<Integer> xunits) {
        this.xunits = xunits;
    }

    /**
     * Static nested class for one calendar date. Its dt is an int, unlike the String dt in
     * CalendarDetailsBean, so code comparing dates across the two classes must convert one side.
     */
    public static class DataDetailBean {
        /**
         * dt : 0
         * dtShow : string
         * dtHoldShow : string
         * dtMonthHoldShow : string
         * dtYearHoldShow : string
         * wkDay : 0
         * wkDayShow : string
         * wkDayEnShow : string
         * festivalName : string
         * festivalNameEn : string
         * movieCount : 0
         * totalCnt : 0
         * chinaCnt : 0
         * foreignCnt : 0
         * dailyList : [{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}]
         * monthlyList : [{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}]
         * yearlyList : [{"dt":0,"releaseDateType":0,"movieId":0,"movieTitle":"string","movieTitleEn":"string","movieImage":"string","type":"string","typeEn":"string","comId":0,"com":"string","comEn":"string","country":"string","countryEn":"string","wantSeeCount":0,"wantSeeCountShow":"string","wantSeeCountEnShow":"string","importType":0,"isImportFilm":true,"recommendShow":"string"}]
         */

        private int dt;
        private String dtShow;
        /**
         * dtHoldShow, dtMonthHoldShow and dtYearHoldShow are three separate display strings for
         * the same dt. None is computed from dt, from dtShow or from each other here.
         */
        private String dtHoldShow;
        private String dtMonthHoldShow;
        private String dtYearHoldShow;
        /**
         * wkDay is an int, while wkDayShow and wkDayEnShow hold text. The class does not keep the
         * number and the text in step, so setting one leaves the others unchanged.
         */
        private int wkDay;
        private String wkDayShow;
        private String wkDayEnShow;
        /**
         * festivalName and festivalNameEn are plain Strings that stay null for a date until set,
         * so readers that display them must handle null.
         */
        private String festivalName;
        private String festivalNameEn;
        /**
         * movieCount is never set from the size of dailyList or either other list, so it can
         * differ from the number of entries actually held.
         */
        private int movieCount;
        /**
         * These per-date totalCnt, chinaCnt and foreignCnt fields are separate from the top-level
         * fields of the same names. No code sums one into the other.
         */
        private int totalCnt;
        private int chinaCnt;
        private int foreignCnt;
        /**
         * dailyList, monthlyList and yearlyList all hold DailyListBean, so one entry type serves
         * all three, and an entry in monthlyList or yearlyList has exactly the same fields as a
         * daily one.
         */
        private List<DailyListBean> dailyList;
        private List<DailyListBean> monthlyList;
        private List<DailyListBean> yearlyList;

        public int getDt() {
            return dt;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public String getDtShow() {
            return dtShow;
        }

        public void setDtShow(String dtShow) {
            this.dtShow = dtShow;
        }

        public String getDtHoldShow() {
            return dtHoldShow;
        }

        public void setDtHoldShow(String dtHoldShow) {
            this.dtHoldShow = dtHoldShow;
        }

        public String getDtMonthHoldShow() {
            return dtMonthHoldShow;
        }

        public void setDtMonthHoldShow(String dtMonthHoldShow) {
            this.dtMonthHoldShow = dtMonthHoldShow;
        }

        public String getDtYearHoldShow() {
            return dtYearHoldShow;
        }

        public void setDtYearHoldShow(String dtYearHoldShow) {
            this.dtYearHoldShow = dtYearHoldShow;
        }

        public int getWkDay() {
            return wkDay;
        }

        public void setWkDay(int wkDay) {
            this.wkDay = wkDay;
        }

        public String getWkDayShow() {
            return wkDayShow;
        }

        public void setWkDayShow(String wkDayShow) {
            this.wkDayShow = wkDayShow;
        }

        public String getWkDayEnShow() {
            return wkDayEnShow;
        }

        public void setWkDayEnShow(String wkDayEnShow) {
            this.wkDayEnShow = wkDayEnShow;
        }

        public String getFestivalName() {
            return festivalName;
        }

        public void setFestivalName(String festivalName) {
            this.festivalName = festivalName;
        }

        public String getFestivalNameEn() {
            return festivalNameEn;
        }

        public void setFestivalNameEn(String festivalNameEn) {
            this.festivalNameEn = festivalNameEn;
        }

        public int getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(int movieCount) {
            this.movieCount = movieCount;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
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

        public List<DailyListBean> getDailyList() {
            return dailyList;
        }

        public void setDailyList(List<DailyListBean> dailyList) {
            this.dailyList = dailyList;
        }

        /**
         * Returns the stored list, not a copy, or null if no monthly list was set.
         */
        public List<DailyListBean> getMonthlyList() {
            return monthlyList;
        }

        public void setMonthlyList(List<DailyListBean> monthlyList) {
            this.monthlyList = monthlyList;
        }

        public List<DailyListBean> getYearlyList() {
            return yearlyList;
        }

        /**
         * Stores the given list reference and replaces any earlier yearly list. Passing null
         * leaves the field null.
         */
        public void setYearlyList(List<DailyListBean> yearlyList) {
            this.yearlyList = yearlyList;
        }

        /**
         * One movie entry shared by the three lists above. It holds ints for dt, releaseDateType,
         * movieId, comId, wantSeeCount and importType, Strings for the display text, and three
         * booleans.
         */
        public static class DailyListBean {
            /**
             * dt : 0
             * releaseDateType : 0
             * movieId : 0
             * movieTitle : string
             * movieTitleEn : string
             * movieImage : string
             * type : string
             * typeEn : string
             * comId : 0
             * com : string
             * comEn : string
             * country : string
             * countryEn : string
             * wantSeeCount : 0
             * wantSeeCountShow : string
             * wantSeeCountEnShow : string
             * importType : 0
             * isImportFilm : true
             * recommendShow : string
             */

            private int dt;
            /**
             * releaseDateType is a plain int. Nothing here ties its value to which of the three
             * lists holds the entry.
             */
            private int releaseDateType;
            /**
             * movieId is an int, so ids above 2147483647 cannot be stored. comId below has the
             * same limit.
             */
            private int movieId;
            private String movieTitle;
            private String movieTitleEn;
            private String movieImage;
            private String type;
            private String typeEn;
            private int comId;
            private String com;
            private String comEn;
            private String country;
            private String countryEn;
            /**
             * wantSeeCount holds the number, while wantSeeCountShow and wantSeeCountEnShow are
             * separate display strings. The class never formats the number into them, so the three
             * can disagree.
             */
            private int wantSeeCount;
            private String wantSeeCountShow;
            private String wantSeeCountEnShow;
            private int importType;
            /**
             * isImportFilm and importType are separate fields, so a bean can hold isImportFilm
             * true alongside any importType value. No code keeps them consistent.
             */
            private boolean isImportFilm;
            private String recommendShow;
            /**
             * isMonthWait and isYearWait default to false and do not appear in the key layout
             * above, so they stay false unless code calls setMonthWait or setYearWait.
             */
            private boolean isMonthWait;
            private boolean isYearWait;

            /**
             * The isMonthWait and setMonthWait pair gives a JavaBeans property named monthWait.
             * The isIsImportFilm and setIsImportFilm pair below gives one named isImportFilm,
             * which matches its field and key.
             */
            public boolean isMonthWait() {
                return isMonthWait;
            }

            public void setMonthWait(boolean monthWait) {
                isMonthWait = monthWait;
            }

            public boolean isYearWait() {
                return isYearWait;
            }

            public void setYearWait(boolean yearWait) {
                isYearWait = yearWait;
            }

            public int getDt() {
                return dt;
            }

            public void setDt(int dt) {
                this.dt = dt;
            }

            public int getReleaseDateType() {
                return releaseDateType;
            }

            public void setReleaseDateType(int releaseDateType) {
                this.releaseDateType = releaseDateType;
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

            public String getMovieTitleEn() {
                return movieTitleEn;
            }

            public void setMovieTitleEn(String movieTitleEn) {
                this.movieTitleEn = movieTitleEn;
            }

            public String getMovieImage() {
                return movieImage;
            }

            public void setMovieImage(String movieImage) {
                this.movieImage = movieImage;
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

            public int getComId() {
                return comId;
            }

            public void setComId(int comId) {
                this.comId = comId;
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

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCountryEn() {
                return countryEn;
            }

            public void setCountryEn(String countryEn) {
                this.countryEn = countryEn;
            }

            public int getWantSeeCount() {
                return wantSeeCount;
            }

            public void setWantSeeCount(int wantSeeCount) {
                this.wantSeeCount = wantSeeCount;
            }

            public String getWantSeeCountShow() {
                return wantSeeCountShow;
            }

            public void setWantSeeCountShow(String wantSeeCountShow) {
                this.wantSeeCountShow = wantSeeCountShow;
            }

            public String getWantSeeCountEnShow() {
                return wantSeeCountEnShow;
            }

            public void setWantSeeCountEnShow(String wantSeeCountEnShow) {
                this.wantSeeCountEnShow = wantSeeCountEnShow;
            }

            public int getImportType() {
                return importType;
            }

            public void setImportType(int importType) {
                this.importType = importType;
            }

            public boolean isIsImportFilm() {
                return isImportFilm;
            }

            public void setIsImportFilm(boolean isImportFilm) {
                this.isImportFilm = isImportFilm;
            }

            public String getRecommendShow() {
                return recommendShow;
            }

            public void setRecommendShow(String recommendShow) {
                this.recommendShow = recommendShow;
            }
        }
    }
}

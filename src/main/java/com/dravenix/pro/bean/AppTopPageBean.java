/*
 * Holds the data for one app top page as eight independent sections, each a static nested bean
 * reached through a getter and setter pair on the outer class. None of these classes has logic:
 * every setter stores its argument as given and every getter returns the stored value, with no
 * validation, copying or derivation. Several sections pair a raw number with a matching "Show"
 * string, and the two are set separately, so nothing keeps them consistent. Unset object fields
 * stay null and unset primitives stay 0 or false, so readers must handle an absent section or
 * list.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * The sections are unrelated to one another: setting one never touches another, and any of them
 * may be null while the rest are filled.
 */
public class AppTopPageBean {

    /**
     * The only section that carries nested lists (items and followItems); it stays null until
     * setBoxofficeData is called.
     */
    private BoxofficeDataBean boxofficeData;
    private ShowdownsDataBean showdownsData;
    private CalendarDataBean calendarData;
    private PopularDataBean popularData;
    private NewsDataBean newsData;
    private ProductDataBean productData;
    private FilmProductionDataBean filmProductionData;
    /**
     * Declared last although its accessors come first below; field and method order has no effect
     * on behaviour.
     */
    private FilmPromotionPlatformDataBean filmPromotionPlatformData;

    /**
     * Returns the stored reference itself, so changes made to the returned object also change what
     * this page object holds.
     */
    public FilmPromotionPlatformDataBean getFilmPromotionPlatformData() {
        return filmPromotionPlatformData;
    }

    public void setFilmPromotionPlatformData(FilmPromotionPlatformDataBean filmPromotionPlatformData) {
        this.filmPromotionPlatformData = filmPromotionPlatformData;
    }

    public BoxofficeDataBean getBoxofficeData() {
        return boxofficeData;
    }

    public void setBoxofficeData(BoxofficeDataBean boxofficeData) {
        this.boxofficeData = boxofficeData;
    }

    public ShowdownsDataBean getShowdownsData() {
        return showdownsData;
    }

    public void setShowdownsData(ShowdownsDataBean showdownsData) {
        this.showdownsData = showdownsData;
    }

    public CalendarDataBean getCalendarData() {
        return calendarData;
    }

    public void setCalendarData(CalendarDataBean calendarData) {
        this.calendarData = calendarData;
    }

    public PopularDataBean getPopularData() {
        return popularData;
    }

    public void setPopularData(PopularDataBean popularData) {
        this.popularData = popularData;
    }

    public NewsDataBean getNewsData() {
        return newsData;
    }

    public void setNewsData(NewsDataBean newsData) {
        this.newsData = newsData;
    }

    public ProductDataBean getProductData() {
        return productData;
    }

    public void setProductData(ProductDataBean productData) {
        this.productData = productData;
    }

    public FilmProductionDataBean getFilmProductionData() {
        return filmProductionData;
    }

    public void setFilmProductionData(FilmProductionDataBean filmProductionData) {
        this.filmProductionData = filmProductionData;
    }

    /**
     * Totals for one dt plus a list of per-movie rows; the totals and the rows are stored
     * independently and never computed from each other.
     */
    public static class BoxofficeDataBean {

        /**
         * dt is an int and dtShow a String, and no conversion between them exists here, so each
         * must be set on its own and they can disagree.
         */
        private int dt;
        private String dtShow;
        /**
         * Stored as a plain int with no range check, so any int value is accepted.
         */
        private int dayOfWeek;
        /**
         * itemCount, totalCount and movieCount are stored apart from items, and nothing here ties
         * any of them to items.size(), so a count can differ from the list length.
         */
        private int itemCount;
        private int totalCount;
        private int movieCount;
        private String movieCountShow;
        /**
         * Revenue totals are long because an int tops out at 2,147,483,647; a total such as
         * 3,000,000,000 fits only in a long.
         */
        private long sumRevRmb;
        private long sumRevUsd;
        private String sumRevRmbShow;
        private String sumRevUsdShow;
        /**
         * The show total is an int, so it can hold at most 2,147,483,647; sumShowCntShow is a
         * separate String and is not produced from it.
         */
        private int sumShowCnt;
        private String sumShowCntShow;
        /**
         * avgPriceRmb is a long while avgPriceUsd is a double, so only the USD average can keep a
         * fraction: 35.6 fits in avgPriceUsd, but avgPriceRmb holds whole numbers only.
         */
        private long avgPriceRmb;
        private double avgPriceUsd;
        private String avgPriceRmbShow;
        private String avgPriceUsdShow;
        /**
         * The rate is stored alongside the RMB and USD amounts, but nothing here converts one
         * currency figure into the other with it; both sides are set separately.
         */
        private double exRate;
        /**
         * Both update fields are Strings with no parsing or formatting, so any text is kept as
         * given.
         */
        private String updateTime;
        private String updateTimeShow;
        /**
         * Null until setItems is called, so iterating without a null check fails on a bean that
         * never received items.
         */
        private List<ItemsBean> items;
        /**
         * Declared with a wildcard, so elements read from it come back as Object and need a cast,
         * and no element other than null can be added through this reference.
         */
        private List<?> followItems;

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

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public double getExRate() {
            return exRate;
        }

        public void setExRate(double exRate) {
            this.exRate = exRate;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(int movieCount) {
            this.movieCount = movieCount;
        }

        public String getMovieCountShow() {
            return movieCountShow;
        }

        public void setMovieCountShow(String movieCountShow) {
            this.movieCountShow = movieCountShow;
        }

        public long getSumRevRmb() {
            return sumRevRmb;
        }

        public void setSumRevRmb(long sumRevRmb) {
            this.sumRevRmb = sumRevRmb;
        }

        public long getSumRevUsd() {
            return sumRevUsd;
        }

        public void setSumRevUsd(long sumRevUsd) {
            this.sumRevUsd = sumRevUsd;
        }

        public String getSumRevRmbShow() {
            return sumRevRmbShow;
        }

        public void setSumRevRmbShow(String sumRevRmbShow) {
            this.sumRevRmbShow = sumRevRmbShow;
        }

        public String getSumRevUsdShow() {
            return sumRevUsdShow;
        }

        public void setSumRevUsdShow(String sumRevUsdShow) {
            this.sumRevUsdShow = sumRevUsdShow;
        }

        public int getSumShowCnt() {
            return sumShowCnt;
        }

        public void setSumShowCnt(int sumShowCnt) {
            this.sumShowCnt = sumShowCnt;
        }

        public String getSumShowCntShow() {
            return sumShowCntShow;
        }

        public void setSumShowCntShow(String sumShowCntShow) {
            this.sumShowCntShow = sumShowCntShow;
        }

        public long getAvgPriceRmb() {
            return avgPriceRmb;
        }

        public void setAvgPriceRmb(long avgPriceRmb) {
            this.avgPriceRmb = avgPriceRmb;
        }

        public double getAvgPriceUsd() {
            return avgPriceUsd;
        }

        public void setAvgPriceUsd(double avgPriceUsd) {
            this.avgPriceUsd = avgPriceUsd;
        }

        public String getAvgPriceRmbShow() {
            return avgPriceRmbShow;
        }

        public void setAvgPriceRmbShow(String avgPriceRmbShow) {
            this.avgPriceRmbShow = avgPriceRmbShow;
        }

        public String getAvgPriceUsdShow() {
            return avgPriceUsdShow;
        }

        public void setAvgPriceUsdShow(String avgPriceUsdShow) {
            this.avgPriceUsdShow = avgPriceUsdShow;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTimeShow() {
            return updateTimeShow;
        }

        public void setUpdateTimeShow(String updateTimeShow) {
            this.updateTimeShow = updateTimeShow;
        }

        /**
         * Hands out the same list object that was set, so adding or removing rows through it
         * changes this bean's items.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<?> getFollowItems() {
            return followItems;
        }

        /**
         * Accepts a list of any element type, since the field is List<?>.
         */
        public void setFollowItems(List<?> followItems) {
            this.followItems = followItems;
        }

        /**
         * One per-movie row; its sumRevRmb and sumRevUsd are separate from the fields of the same
         * names on the enclosing bean, and nothing adds the rows up into those totals.
         */
        public static class ItemsBean {

            /**
             * order is a stored int only; the items list is not sorted by it here, so list
             * position and order can differ.
             */
            private int order;
            private int movieId;
            private String movieTitle;
            private String movieTitleEn;
            private String movieImage;
            /**
             * days, daysShow and colorDays are three independent fields; none is derived from
             * another.
             */
            private int days;
            private String daysShow;
            private int colorDays;
            /**
             * Per-row revenue is long like the totals; revRate and revRateShow are set separately
             * and are not computed from revenue here.
             */
            private long revRmb;
            private long revUsd;
            private String revRmbShow;
            private String revUsdShow;
            private double revRate;
            private String revRateShow;
            /**
             * No constants for revChangeType exist in this class, so any int is accepted and its
             * meaning depends on whatever sets it; revChange and revChangeShow are set
             * independently of it.
             */
            private int revChangeType;
            private double revChange;
            private String revChangeShow;
            /**
             * showCnt is an int with a separate double rate and two Show strings, none derived
             * from the others.
             */
            private int showCnt;
            private String showCntShow;
            private double showCntRate;
            private String showCntRateShow;
            private long sumRevRmb;
            private long sumRevUsd;
            private String sumRevRmbShow;
            private String sumRevUsdShow;
            /**
             * The seat rate and the seat count are set independently, so the rate is not
             * recomputed when saledSeat changes.
             */
            private double saledSeatRate;
            private String saledSeatRateShow;
            private int saledSeat;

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

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getDaysShow() {
                return daysShow;
            }

            public void setDaysShow(String daysShow) {
                this.daysShow = daysShow;
            }

            public int getColorDays() {
                return colorDays;
            }

            public void setColorDays(int colorDays) {
                this.colorDays = colorDays;
            }

            public long getRevRmb() {
                return revRmb;
            }

            public void setRevRmb(long revRmb) {
                this.revRmb = revRmb;
            }

            public long getRevUsd() {
                return revUsd;
            }

            public void setRevUsd(long revUsd) {
                this.revUsd = revUsd;
            }

            public String getRevRmbShow() {
                return revRmbShow;
            }

            public void setRevRmbShow(String revRmbShow) {
                this.revRmbShow = revRmbShow;
            }

            public String getRevUsdShow() {
                return revUsdShow;
            }

            public void setRevUsdShow(String revUsdShow) {
                this.revUsdShow = revUsdShow;
            }

            public double getRevRate() {
                return revRate;
            }

            public void setRevRate(double revRate) {
                this.revRate = revRate;
            }

            public String getRevRateShow() {
                return revRateShow;
            }

            public void setRevRateShow(String revRateShow) {
                this.revRateShow = revRateShow;
            }

            public int getRevChangeType() {
                return revChangeType;
            }

            public void setRevChangeType(int revChangeType) {
                this.revChangeType = revChangeType;
            }

            public double getRevChange() {
                return revChange;
            }

            public void setRevChange(double revChange) {
                this.revChange = revChange;
            }

            public String getRevChangeShow() {
                return revChangeShow;
            }

            public void setRevChangeShow(String revChangeShow) {
                this.revChangeShow = revChangeShow;
            }

            public int getShowCnt() {
                return showCnt;
            }

            public void setShowCnt(int showCnt) {
                this.showCnt = showCnt;
            }

            public String getShowCntShow() {
                return showCntShow;
            }

            public void setShowCntShow(String showCntShow) {
                this.showCntShow = showCntShow;
            }

            public double getShowCntRate() {
                return showCntRate;
            }

            public void setShowCntRate(double showCntRate) {
                this.showCntRate = showCntRate;
            }

            public String getShowCntRateShow() {
                return showCntRateShow;
            }

            public void setShowCntRateShow(String showCntRateShow) {
                this.showCntRateShow = showCntRateShow;
            }

            public long getSumRevRmb() {
                return sumRevRmb;
            }

            public void setSumRevRmb(long sumRevRmb) {
                this.sumRevRmb = sumRevRmb;
            }

            public long getSumRevUsd() {
                return sumRevUsd;
            }

            public void setSumRevUsd(long sumRevUsd) {
                this.sumRevUsd = sumRevUsd;
            }

            public String getSumRevRmbShow() {
                return sumRevRmbShow;
            }

            public void setSumRevRmbShow(String sumRevRmbShow) {
                this.sumRevRmbShow = sumRevRmbShow;
            }

            public String getSumRevUsdShow() {
                return sumRevUsdShow;
            }

            public void setSumRevUsdShow(String sumRevUsdShow) {
                this.sumRevUsdShow = sumRevUsdShow;
            }

            public double getSaledSeatRate() {
                return saledSeatRate;
            }

            public void setSaledSeatRate(double saledSeatRate) {
                this.saledSeatRate = saledSeatRate;
            }

            public String getSaledSeatRateShow() {
                return saledSeatRateShow;
            }

            public void setSaledSeatRateShow(String saledSeatRateShow) {
                this.saledSeatRateShow = saledSeatRateShow;
            }

            public int getSaledSeat() {
                return saledSeat;
            }

            public void setSaledSeat(int saledSeat) {
                this.saledSeat = saledSeat;
            }
        }
    }

    /**
     * Holds two movies in parallel first* and second* fields rather than a list, so there are
     * exactly two slots; an unset id reads as 0 and an unset title or image as null.
     */
    public static class ShowdownsDataBean {

        private int firstMovieId;
        private String firstMovieTitle;
        private String firstMovieTitleEn;
        private String firstMovieImg;
        /**
         * The second slot mirrors the first field for field; filling only one side leaves the
         * other at its defaults.
         */
        private int secondMovieId;
        private String secondMovieTitle;
        private String secondMovieTitleEn;
        private String secondMovieImg;

        public int getFirstMovieId() {
            return firstMovieId;
        }

        public void setFirstMovieId(int firstMovieId) {
            this.firstMovieId = firstMovieId;
        }

        public String getFirstMovieTitle() {
            return firstMovieTitle;
        }

        public void setFirstMovieTitle(String firstMovieTitle) {
            this.firstMovieTitle = firstMovieTitle;
        }

        public String getFirstMovieTitleEn() {
            return firstMovieTitleEn;
        }

        public void setFirstMovieTitleEn(String firstMovieTitleEn) {
            this.firstMovieTitleEn = firstMovieTitleEn;
        }

        public String getFirstMovieImg() {
            return firstMovieImg;
        }

        public void setFirstMovieImg(String firstMovieImg) {
            this.firstMovieImg = firstMovieImg;
        }

        public int getSecondMovieId() {
            return secondMovieId;
        }

        public void setSecondMovieId(int secondMovieId) {
            this.secondMovieId = secondMovieId;
        }

        public String getSecondMovieTitle() {
            return secondMovieTitle;
        }

        public void setSecondMovieTitle(String secondMovieTitle) {
            this.secondMovieTitle = secondMovieTitle;
        }

        public String getSecondMovieTitleEn() {
            return secondMovieTitleEn;
        }

        public void setSecondMovieTitleEn(String secondMovieTitleEn) {
            this.secondMovieTitleEn = secondMovieTitleEn;
        }

        public String getSecondMovieImg() {
            return secondMovieImg;
        }

        public void setSecondMovieImg(String secondMovieImg) {
            this.secondMovieImg = secondMovieImg;
        }
    }

    /**
     * Counts for one dt, each with a matching Show string, plus a flag and free text.
     */
    public static class CalendarDataBean {

        private int dt;
        private String dtShow;
        private String dtEnShow;
        /**
         * cnt, chinaCnt and foreignCnt are independent ints; nothing requires cnt to equal
         * chinaCnt plus foreignCnt, so values of 5 and 3 with cnt set to 7 are stored without
         * complaint.
         */
        private int cnt;
        private int chinaCnt;
        private int foreignCnt;
        private String cntShow;
        private String chinaCntShow;
        private String foreignCntShow;
        /**
         * Defaults to false when never set.
         */
        private boolean isCurrent;
        private String content;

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

        public String getDtEnShow() {
            return dtEnShow;
        }

        public void setDtEnShow(String dtEnShow) {
            this.dtEnShow = dtEnShow;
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

        public String getCntShow() {
            return cntShow;
        }

        public void setCntShow(String cntShow) {
            this.cntShow = cntShow;
        }

        public String getChinaCntShow() {
            return chinaCntShow;
        }

        public void setChinaCntShow(String chinaCntShow) {
            this.chinaCntShow = chinaCntShow;
        }

        public String getForeignCntShow() {
            return foreignCntShow;
        }

        public void setForeignCntShow(String foreignCntShow) {
            this.foreignCntShow = foreignCntShow;
        }

        /**
         * Accessor names are built from the field name isCurrent with is and set prefixes; under
         * JavaBeans naming this pair maps to a property called isCurrent, so renaming the methods
         * changes the property name that bean-based tools see.
         */
        public boolean isIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(boolean isCurrent) {
            this.isCurrent = isCurrent;
        }

        /**
         * content is free text stored as given.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One popular entry: an id, an int type and four display strings.
     */
    public static class PopularDataBean {

        private int popularId;
        /**
         * No constants for type exist in this class, so any int is accepted.
         */
        private int type;
        private String img;
        private String sectionTitle;
        private String title;
        private String titleEn;

        public int getPopularId() {
            return popularId;
        }

        public void setPopularId(int popularId) {
            this.popularId = popularId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One news entry with two separate image strings; releaseTime is a String and is never parsed
     * here.
     */
    public static class NewsDataBean {

        private int newsId;
        private String img1;
        private String img2;
        private String title;
        private String sectionTitle;
        private String releaseTime;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }
    }

    /**
     * Three display strings and nothing else; all are null until set.
     */
    public static class ProductDataBean {

        private String img;
        private String sectionTitle;
        private String img2;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }
    }

    /**
     * movieNum and personNum are Strings, not numbers, so arithmetic on them needs parsing, and a
     * non-numeric value is stored without error.
     */
    public static class FilmProductionDataBean {

        private String img;
        private String sectionTitle;
        private String movieNum;
        private String personNum;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }
    }

    /**
     * Three display strings; imgUrl is stored as given and never checked as a URL.
     */
    public static class FilmPromotionPlatformDataBean{

        private String mainTitle;
        private String subTitle;
        private String imgUrl;

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

/*
 * Plain data holder for a box-office result keyed by targetDate: top-level totals plus a list of
 * DataBean rows that carry the same metrics per entry. Most metrics come as a pair, a number for
 * arithmetic or sorting and a *Show string for display. Nothing in the class converts between the
 * two, so whoever fills the bean must set both halves. Every accessor reads or writes its field
 * directly with no checks, so unset numbers read as 0, booleans as false and references as null.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class MovieCityBoxOfficeBean {

    private int avePriceSum;
    private String avePriceSumShow;
    /**
     * errCd, errMsg and favoriteData are typed Object, so the bean accepts any value here. A
     * reader must check the runtime type with instanceof before casting, because a wrong cast
     * fails with ClassCastException in the reader, not here.
     */
    private Object errCd;
    private Object errMsg;
    private Object favoriteData;
    private int movieId;
    /**
     * revAll is Object at this level but long in DataBean, so code handling both cannot read them
     * the same way. The top-level value defaults to null, while the row value defaults to 0.
     */
    private Object revAll;
    private String revAllShow;
    /**
     * The rate fields are doubles, so compare or sort on these rather than on the *Show strings:
     * string order differs from numeric order, e.g. "9.5" sorts after "10.2".
     */
    private double revRateSum;
    private String revRateSumShow;
    /**
     * revSum is a long, so it holds totals beyond the int range of 2,147,483,647; its display text
     * lives separately in revSumShow and is not updated by setRevSum.
     */
    private long revSum;
    private String revSumShow;
    private double saledSeatRate;
    private String saledSeatRateShow;
    private long showtimeCntSum;
    private String showtimeCntSumShow;
    private double showtimeRateSum;
    private String showtimeRateSumShow;
    /**
     * success is a primitive boolean, so a bean that was never given a value reads as false, the
     * same as an explicit false.
     */
    private boolean success;
    private String targetDate;
    /**
     * unitType is stored as given; no range or set of allowed values is enforced here.
     */
    private int unitType;
    private String upd;
    /**
     * data starts as null, so callers must null-check it. getData returns the stored list itself,
     * so any change a caller makes to that list is seen by every other holder of this bean.
     */
    private List<DataBean> data;

    public int getAvePriceSum() {
        return avePriceSum;
    }

    public void setAvePriceSum(int avePriceSum) {
        this.avePriceSum = avePriceSum;
    }

    public String getAvePriceSumShow() {
        return avePriceSumShow;
    }

    public void setAvePriceSumShow(String avePriceSumShow) {
        this.avePriceSumShow = avePriceSumShow;
    }

    public Object getErrCd() {
        return errCd;
    }

    public void setErrCd(Object errCd) {
        this.errCd = errCd;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public Object getFavoriteData() {
        return favoriteData;
    }

    public void setFavoriteData(Object favoriteData) {
        this.favoriteData = favoriteData;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public Object getRevAll() {
        return revAll;
    }

    public void setRevAll(Object revAll) {
        this.revAll = revAll;
    }

    public String getRevAllShow() {
        return revAllShow;
    }

    public void setRevAllShow(String revAllShow) {
        this.revAllShow = revAllShow;
    }

    public double getRevRateSum() {
        return revRateSum;
    }

    public void setRevRateSum(double revRateSum) {
        this.revRateSum = revRateSum;
    }

    public String getRevRateSumShow() {
        return revRateSumShow;
    }

    public void setRevRateSumShow(String revRateSumShow) {
        this.revRateSumShow = revRateSumShow;
    }

    public long getRevSum() {
        return revSum;
    }

    public void setRevSum(long revSum) {
        this.revSum = revSum;
    }

    public String getRevSumShow() {
        return revSumShow;
    }

    public void setRevSumShow(String revSumShow) {
        this.revSumShow = revSumShow;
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

    public long getShowtimeCntSum() {
        return showtimeCntSum;
    }

    public void setShowtimeCntSum(long showtimeCntSum) {
        this.showtimeCntSum = showtimeCntSum;
    }

    public String getShowtimeCntSumShow() {
        return showtimeCntSumShow;
    }

    public void setShowtimeCntSumShow(String showtimeCntSumShow) {
        this.showtimeCntSumShow = showtimeCntSumShow;
    }

    public double getShowtimeRateSum() {
        return showtimeRateSum;
    }

    public void setShowtimeRateSum(double showtimeRateSum) {
        this.showtimeRateSum = showtimeRateSum;
    }

    public String getShowtimeRateSumShow() {
        return showtimeRateSumShow;
    }

    public void setShowtimeRateSumShow(String showtimeRateSumShow) {
        this.showtimeRateSumShow = showtimeRateSumShow;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getUpd() {
        return upd;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the data list, mirroring the top-level metric pairs without the Sum suffix and
     * adding id and name. It is static, so a row can be created with new
     * MovieCityBoxOfficeBean.DataBean() and no enclosing outer object.
     */
    public static class DataBean {

        /**
         * avePrice is long here while avePriceSum above is int, so copying a row value into the
         * total needs an explicit cast, which drops bits beyond the int range.
         */
        private long avePrice;
        private String avePriceShow;
        private int id;
        private String name;
        private long rev;
        private long revAll;
        private String revAllShow;
        private double revRate;
        private String revRateShow;
        private String revShow;
        private double saledSeatRate;
        private String saledSeatRateShow;
        /**
         * shortName is Object, unlike name, which is a String, so check it with instanceof before
         * treating it as text.
         */
        private Object shortName;
        private long showtimeCnt;
        private String showtimeCntShow;
        private double showtimeRate;
        private String showtimeRateShow;

        public long getAvePrice() {
            return avePrice;
        }

        public void setAvePrice(long avePrice) {
            this.avePrice = avePrice;
        }

        public String getAvePriceShow() {
            return avePriceShow;
        }

        public void setAvePriceShow(String avePriceShow) {
            this.avePriceShow = avePriceShow;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getRev() {
            return rev;
        }

        public void setRev(long rev) {
            this.rev = rev;
        }

        public long getRevAll() {
            return revAll;
        }

        public void setRevAll(long revAll) {
            this.revAll = revAll;
        }

        public String getRevAllShow() {
            return revAllShow;
        }

        public void setRevAllShow(String revAllShow) {
            this.revAllShow = revAllShow;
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

        public String getRevShow() {
            return revShow;
        }

        public void setRevShow(String revShow) {
            this.revShow = revShow;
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

        public Object getShortName() {
            return shortName;
        }

        public void setShortName(Object shortName) {
            this.shortName = shortName;
        }

        public long getShowtimeCnt() {
            return showtimeCnt;
        }

        public void setShowtimeCnt(long showtimeCnt) {
            this.showtimeCnt = showtimeCnt;
        }

        public String getShowtimeCntShow() {
            return showtimeCntShow;
        }

        public void setShowtimeCntShow(String showtimeCntShow) {
            this.showtimeCntShow = showtimeCntShow;
        }

        public double getShowtimeRate() {
            return showtimeRate;
        }

        public void setShowtimeRate(double showtimeRate) {
            this.showtimeRate = showtimeRate;
        }

        public String getShowtimeRateShow() {
            return showtimeRateShow;
        }

        public void setShowtimeRateShow(String showtimeRateShow) {
            this.showtimeRateShow = showtimeRateShow;
        }
    }
}

/*
 * Holds one set of summary figures together with a list of DataBean rows, all as mutable fields
 * read and written through getters and setters with no computation between them. Summary fields
 * mostly come as a raw value plus a String ending in Show, and each row repeats that pattern for
 * its own figures. A success flag and untyped errCd and errMsg sit beside the data, so a caller
 * can inspect them before reading data, though nothing here enforces that order. The class extends
 * nothing, so these fields are its whole state.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class MovieCinemaBoxBean {

    /**
     * avePriceSum is an int while each row's avePrice is a long, so moving a row value into it
     * needs a narrowing cast: 3,000,000,000 cast to int becomes -1,294,967,296.
     */
    private int avePriceSum;
    private String avePriceSumShow;
    /**
     * errCd and errMsg are typed Object, so callers must check the runtime type with instanceof
     * before casting, and both read null on a new instance.
     */
    private Object errCd;
    private Object errMsg;
    private int movieId;
    /**
     * revAll is Object at this level but a long inside DataBean, so code reading the summary value
     * cannot treat it as a number without first checking its actual type.
     */
    private Object revAll;
    private String revAllShow;
    private double revRateSum;
    private String revRateSumShow;
    /**
     * revSum is a long with its own String twin, and neither is computed from the data rows.
     */
    private long revSum;
    private String revSumShow;
    private double saledSeatRate;
    private String saledSeatRateShow;
    private int showtimeCntSum;
    private String showtimeCntSumShow;
    private double showtimeRateSum;
    private String showtimeRateSumShow;
    /**
     * success defaults to false, so a bean whose setter never ran reads as unsuccessful; its
     * getter uses the is prefix that JavaBeans gives boolean properties.
     */
    private boolean success;
    /**
     * targetDate and upd are Strings stored and returned as given, with no parsing or format
     * check.
     */
    private String targetDate;
    /**
     * unitType is an int with no constants defined here, and no field in this class is reformatted
     * according to it.
     */
    private int unitType;
    private String upd;
    /**
     * data is null until setData runs, and getData returns the same list reference without a copy,
     * so callers need a null check before iterating.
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

    public int getShowtimeCntSum() {
        return showtimeCntSum;
    }

    public void setShowtimeCntSum(int showtimeCntSum) {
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
     * A static nested class, so rows can be built without an outer instance; each row's figures
     * are independent of the summary fields above.
     */
    public static class DataBean {

        private long avePrice;
        private String avePriceShow;
        /**
         * id is an int with no uniqueness check, so two rows with the same id are both kept as
         * given. name and shortName are separate Strings, and neither is derived from the other.
         */
        private int id;
        private String name;
        /**
         * rev and revAll are both longs with their own Show strings; nothing here checks that rev
         * stays at or below revAll.
         */
        private long rev;
        private long revAll;
        private String revAllShow;
        private double revRate;
        private String revRateShow;
        private String revShow;
        private double saledSeatRate;
        private String saledSeatRateShow;
        private String shortName;
        /**
         * showtimeCnt is a long here while the outer showtimeCntSum is an int, so adding row
         * counts into the summary field needs a narrowing cast.
         */
        private long showtimeCnt;
        private String showtimeCntShow;
        /**
         * showtimeRate is a double with a String twin, and the outer showtimeRateSum is not
         * computed from the rows.
         */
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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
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

/*
 * Holds one response of summary figures: top-level totals and rates keyed by a movieId and a
 * targetDate, plus a list of DataBean rows that carry the matching per-row values. Most numeric
 * figures sit beside a String field ending in Show, and each half is set through its own setter,
 * so nothing here keeps the text in step with the number. Both classes are plain mutable holders
 * with no validation or computation. Their only logic is toString, and the outer toString embeds
 * each row's own toString through the list.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Extends BaseResponse, but it declares its own success, errCd and errMsg fields, so these getters
 * read this class's copies. Until a setter runs, the int, long and double fields read 0, success
 * reads false, and every reference field reads null.
 */
public class CinemaLineCNBean extends BaseResponse {

    /**
     * avePriceSum is an int, so it holds whole numbers only, while avePriceSumShow is free text. A
     * caller that changes one must set the other itself, because neither setter touches its
     * partner.
     */
    private int avePriceSum;
    private String avePriceSumShow;
    /**
     * errCd, errMsg and favoriteData are typed Object, so any value or null can be stored. A
     * reader must check the runtime type before casting, and a wrong cast fails with
     * ClassCastException.
     */
    private Object errCd;
    private Object errMsg;
    private Object favoriteData;
    private int movieId;
    /**
     * At this level revAll is an Object, while DataBean.revAll is a long. The same name therefore
     * carries different types at the two levels, and code that copies between them has to convert
     * explicitly.
     */
    private Object revAll;
    private String revAllShow;
    private double revRateSum;
    private String revRateSumShow;
    /**
     * revSum is a long, so totals above the int limit of 2147483647 still fit, while
     * showtimeCntSum is an int.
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
     * success starts false and stays false until setSuccess(true) is called, so a freshly built
     * instance reports failure.
     */
    private boolean success;
    /**
     * targetDate and upd are kept as raw Strings, and nothing here parses or checks their format.
     */
    private String targetDate;
    private int unitType;
    private String upd;
    /**
     * data is null until setData is called, so callers must handle null as well as an empty list
     * before iterating.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through the
     * result changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here and in toString.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

	@Override
	public String toString() {
		// Quotes String fields in single quotes and prints other fields bare. A null String prints
		// as 'null' with the quotes, for example avePriceSumShow='null', while a null Object field
		// such as errCd prints as errCd=null. The data list prints through List.toString, which
		// calls DataBean.toString for each row.
		return "CinemaLineCNBean{" +
				"avePriceSum=" + avePriceSum +
				", avePriceSumShow='" + avePriceSumShow + '\'' +
				", errCd=" + errCd +
				", errMsg=" + errMsg +
				", favoriteData=" + favoriteData +
				", movieId=" + movieId +
				", revAll=" + revAll +
				", revAllShow='" + revAllShow + '\'' +
				", revRateSum=" + revRateSum +
				", revRateSumShow='" + revRateSumShow + '\'' +
				", revSum=" + revSum +
				", revSumShow='" + revSumShow + '\'' +
				", saledSeatRate=" + saledSeatRate +
				", saledSeatRateShow='" + saledSeatRateShow + '\'' +
				", showtimeCntSum=" + showtimeCntSum +
				", showtimeCntSumShow='" + showtimeCntSumShow + '\'' +
				", showtimeRateSum=" + showtimeRateSum +
				", showtimeRateSumShow='" + showtimeRateSumShow + '\'' +
				", success=" + success +
				", targetDate='" + targetDate + '\'' +
				", unitType=" + unitType +
				", upd='" + upd + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Being a static nested class, a row holds no reference to an outer CinemaLineCNBean, so rows
	 * can be built and moved between lists on their own.
	 */
	public static class DataBean {

        private int avePrice;
        private String avePriceShow;
        private int id;
        private String name;
        private long rev;
        /**
         * rev and revAll are separate longs with their own Show strings, and no relation between
         * them is enforced here.
         */
        private long revAll;
        private String revAllShow;
        private double revRate;
        private String revRateShow;
        private String revShow;
        private double saledSeatRate;
        private String saledSeatRateShow;
        /**
         * shortName and name are independent Strings, so either one may be null or empty while the
         * other is set.
         */
        private String shortName;
        private int showtimeCnt;
        private String showtimeCntShow;
        private double showtimeRate;
        private String showtimeRateShow;

        public int getAvePrice() {
            return avePrice;
        }

        public void setAvePrice(int avePrice) {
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

        public int getShowtimeCnt() {
            return showtimeCnt;
        }

        public void setShowtimeCnt(int showtimeCnt) {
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

		@Override
		public String toString() {
			// Uses the same layout as the outer toString, with single quotes around each String
			// and a null String printed as 'null'. It is what appears once per row inside the
			// outer data=[...] output.
			return "DataBean{" +
					"avePrice=" + avePrice +
					", avePriceShow='" + avePriceShow + '\'' +
					", id=" + id +
					", name='" + name + '\'' +
					", rev=" + rev +
					", revAll=" + revAll +
					", revAllShow='" + revAllShow + '\'' +
					", revRate=" + revRate +
					", revRateShow='" + revRateShow + '\'' +
					", revShow='" + revShow + '\'' +
					", saledSeatRate=" + saledSeatRate +
					", saledSeatRateShow='" + saledSeatRateShow + '\'' +
					", shortName='" + shortName + '\'' +
					", showtimeCnt=" + showtimeCnt +
					", showtimeCntShow='" + showtimeCntShow + '\'' +
					", showtimeRate=" + showtimeRate +
					", showtimeRateShow='" + showtimeRateShow + '\'' +
					'}';
		}
	}
}

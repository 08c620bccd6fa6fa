/*
 * Holds one snapshot of figures as plain mutable fields, each with a getter and a setter, plus a
 * list of nested per-row records held in items. Most figures come as a group: a long amount
 * suffixed Rmb, a long amount suffixed Usd, a String Show form of each, and Cn and En title
 * strings. The class stores each of these separately and never derives one from another, so a
 * caller that changes an amount must also set its Show string and any matching total. No method
 * computes, validates or synchronizes anything; the two toString methods only render what is
 * stored.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * Fields start at Java defaults until a setter runs: 0 for int and long, 0.0 for double, null for
 * String, CoordinateBean and the items list. Code that reads this bean should expect null strings
 * and zero amounts for anything not set. The class declares no equals or hashCode of its own.
 */
public class BoxOfficeBean extends BaseResponse {

    /**
     * Stored and returned as the same object reference, and nothing in this class reads its
     * contents; toString appends it through string concatenation, which prints null when unset.
     */
    private CoordinateBean coordinate;
    /**
     * Kept as a String, not a number, and no method in this class uses it. In particular, no Usd
     * field is computed from a Rmb field through this rate, so both amounts must be supplied by
     * the caller.
     */
    private String exRate;
    /**
     * A plain int with no link to items.size(); setting one does not change the other, so the two
     * can disagree if a caller updates only one.
     */
    private int totalCount;
    private int movieId;
    /**
     * Amounts are long, so values above Integer.MAX_VALUE (2147483647) fit; an int field would
     * overflow for them. The same Rmb and Usd pair shape repeats for the opening-day,
     * opening-weekend, opening-week and pointRev groups below.
     */
    private long totalGrossRmb;
    private long totalGrossUsd;
    /**
     * The Show strings are independent of the long amounts above: setTotalGrossRmb(5) leaves
     * totalGrossRmbShow unchanged, and it stays null if never set.
     */
    private String totalGrossRmbShow;
    private String totalGrossUsdShow;
    /**
     * Cn and En variants of the same title are separate fields; neither falls back to the other
     * when null.
     */
    private String totalGrossTitleCn;
    private String totalGrossTitleEn;
    /**
     * Same six-field shape as the totalGross group: two long amounts, their two Show strings, and
     * two titles, each with its own setter and no cross-checks.
     */
    private long openingDayGrossRmb;
    private long openingDayGrossUsd;
    private String openingDayGrossRmbShow;
    private String openingDayGrossUsdShow;
    private String openingDayGrossTitleCn;
    private String openingDayGrossTitleEn;
    /**
     * Same six-field shape as above; no code relates these amounts to the opening-day or
     * opening-week values.
     */
    private long openingWeekendGrossRmb;
    private long openingWeekendGrossUsd;
    private String openingWeekendGrossRmbShow;
    private String openingWeekendGrossUsdShow;
    private String openingWeekendGrossTitleCn;
    private String openingWeekendGrossTitleEn;
    /**
     * Same six-field shape again, with Week rather than Weekend in the names; the two groups are
     * distinct fields and must not be confused when mapping data.
     */
    private long openingWeekGrossRmb;
    private long openingWeekGrossUsd;
    private String openingWeekGrossRmbShow;
    private String openingWeekGrossUsdShow;
    private String openingWeekGrossTitleCn;
    private String openingWeekGrossTitleEn;
    /**
     * This group declares each Show string right after its amount rather than both amounts first,
     * but it holds the same six kinds of value and behaves identically.
     */
    private long pointRevRmb;
    private String pointRevRmbShow;
    private long pointRevUsd;
    private String pointRevUsdShow;
    private String pointRevTitleCn;
    private String pointRevTitleEn;
    /**
     * Stored as a long, while its two display strings are only Show variants with no title fields,
     * unlike the gross groups above.
     */
    private long historyRank;
    private String historyRankEnShow;
    private String historyRankCnShow;
    /**
     * Two ints set separately. Nothing checks that beginDateSelect is not after endDateSelect, or
     * that either lies within the dates of items.
     */
    private int beginDateSelect;
    private int endDateSelect;
    /**
     * Kept as an unparsed String; no method in this class reads it as a time.
     */
    private String dataUpdateTime;
    /**
     * These selected-days totals are stored, not summed from items: setting items does not update
     * them, and they must be set together if both are used.
     */
    private long totalGrossOfSelectDaysRmb;
    private long totalGrossOfSelectDaysUsd;
    private String totalGrossOfSelectDaysRmbShow;
    private String totalGrossOfSelectDaysUsdShow;
    /**
     * A rate with only a String form and no numeric counterpart in this class, so any arithmetic
     * needs the caller's own value.
     */
    private String totalGrossOfSelectDaysRateShow;
    /**
     * Shows counts for the selected days exist only as Cn and En strings; there is no numeric
     * count field at this level.
     */
    private String totalShowsCountOfSelectDaysCn;
    private String totalShowsCountOfSelectDaysEn;
    private String totalShowsCountRateOfSelectDaysShow;
    /**
     * Like the other rate here, only a display string is kept.
     */
    private String saledRateOfSelectDaysShow;
    /**
     * Another Rmb and Usd pair with Show strings but no title fields; kept apart from the
     * totalGrossOfSelectDays values, with no relation enforced between them.
     */
    private long accumulativeGrossOfSelectDaysRmb;
    private long accumulativeGrossOfSelectDaysUsd;
    private String accumulativeGrossOfSelectDaysRmbShow;
    private String accumulativeGrossOfSelectDaysUsdShow;
    /**
     * days and daysShow are independent of each other and of the begin and end selections; nothing
     * recomputes days from that range.
     */
    private int days;
    private String daysShow;
    /**
     * Null until setItems is called; callers that iterate it without a null check will throw
     * NullPointerException on a fresh bean.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored reference itself, so changes made through it are visible to anyone else
     * holding this bean.
     */
    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    /**
     * Accepts null and stores the given reference without copying it.
     */
    public void setCoordinate(CoordinateBean coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Returns the rate exactly as stored, or null if never set; parsing it to a number is left to
     * the caller.
     */
    public String getExRate() {
        return exRate;
    }

    public void setExRate(String exRate) {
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
     * Returns the raw long amount; its display form is read separately through
     * getTotalGrossRmbShow.
     */
    public long getTotalGrossRmb() {
        return totalGrossRmb;
    }

    /**
     * Only this field changes; totalGrossRmbShow and the selected-days totals keep their old
     * values.
     */
    public void setTotalGrossRmb(long totalGrossRmb) {
        this.totalGrossRmb = totalGrossRmb;
    }

    public long getTotalGrossUsd() {
        return totalGrossUsd;
    }

    public void setTotalGrossUsd(long totalGrossUsd) {
        this.totalGrossUsd = totalGrossUsd;
    }

    /**
     * Returns the String form as stored; it may describe an older amount if only setTotalGrossRmb
     * was called since.
     */
    public String getTotalGrossRmbShow() {
        return totalGrossRmbShow;
    }

    public void setTotalGrossRmbShow(String totalGrossRmbShow) {
        this.totalGrossRmbShow = totalGrossRmbShow;
    }

    public String getTotalGrossUsdShow() {
        return totalGrossUsdShow;
    }

    public void setTotalGrossUsdShow(String totalGrossUsdShow) {
        this.totalGrossUsdShow = totalGrossUsdShow;
    }

    public String getTotalGrossTitleCn() {
        return totalGrossTitleCn;
    }

    public void setTotalGrossTitleCn(String totalGrossTitleCn) {
        this.totalGrossTitleCn = totalGrossTitleCn;
    }

    public String getTotalGrossTitleEn() {
        return totalGrossTitleEn;
    }

    public void setTotalGrossTitleEn(String totalGrossTitleEn) {
        this.totalGrossTitleEn = totalGrossTitleEn;
    }

    public long getOpeningDayGrossRmb() {
        return openingDayGrossRmb;
    }

    public void setOpeningDayGrossRmb(long openingDayGrossRmb) {
        this.openingDayGrossRmb = openingDayGrossRmb;
    }

    public long getOpeningDayGrossUsd() {
        return openingDayGrossUsd;
    }

    public void setOpeningDayGrossUsd(long openingDayGrossUsd) {
        this.openingDayGrossUsd = openingDayGrossUsd;
    }

    public String getOpeningDayGrossRmbShow() {
        return openingDayGrossRmbShow;
    }

    public void setOpeningDayGrossRmbShow(String openingDayGrossRmbShow) {
        this.openingDayGrossRmbShow = openingDayGrossRmbShow;
    }

    public String getOpeningDayGrossUsdShow() {
        return openingDayGrossUsdShow;
    }

    public void setOpeningDayGrossUsdShow(String openingDayGrossUsdShow) {
        this.openingDayGrossUsdShow = openingDayGrossUsdShow;
    }

    public String getOpeningDayGrossTitleCn() {
        return openingDayGrossTitleCn;
    }

    public void setOpeningDayGrossTitleCn(String openingDayGrossTitleCn) {
        this.openingDayGrossTitleCn = openingDayGrossTitleCn;
    }

    public String getOpeningDayGrossTitleEn() {
        return openingDayGrossTitleEn;
    }

    public void setOpeningDayGrossTitleEn(String openingDayGrossTitleEn) {
        this.openingDayGrossTitleEn = openingDayGrossTitleEn;
    }

    public long getOpeningWeekendGrossRmb() {
        return openingWeekendGrossRmb;
    }

    public void setOpeningWeekendGrossRmb(long openingWeekendGrossRmb) {
        this.openingWeekendGrossRmb = openingWeekendGrossRmb;
    }

    public long getOpeningWeekendGrossUsd() {
        return openingWeekendGrossUsd;
    }

    public void setOpeningWeekendGrossUsd(long openingWeekendGrossUsd) {
        this.openingWeekendGrossUsd = openingWeekendGrossUsd;
    }

    public String getOpeningWeekendGrossRmbShow() {
        return openingWeekendGrossRmbShow;
    }

    public void setOpeningWeekendGrossRmbShow(String openingWeekendGrossRmbShow) {
        this.openingWeekendGrossRmbShow = openingWeekendGrossRmbShow;
    }

    public String getOpeningWeekendGrossUsdShow() {
        return openingWeekendGrossUsdShow;
    }

    public void setOpeningWeekendGrossUsdShow(String openingWeekendGrossUsdShow) {
        this.openingWeekendGrossUsdShow = openingWeekendGrossUsdShow;
    }

    public String getOpeningWeekendGrossTitleCn() {
        return openingWeekendGrossTitleCn;
    }

    public void setOpeningWeekendGrossTitleCn(String openingWeekendGrossTitleCn) {
        this.openingWeekendGrossTitleCn = openingWeekendGrossTitleCn;
    }

    public String getOpeningWeekendGrossTitleEn() {
        return openingWeekendGrossTitleEn;
    }

    public void setOpeningWeekendGrossTitleEn(String openingWeekendGrossTitleEn) {
        this.openingWeekendGrossTitleEn = openingWeekendGrossTitleEn;
    }

    public long getOpeningWeekGrossRmb() {
        return openingWeekGrossRmb;
    }

    public void setOpeningWeekGrossRmb(long openingWeekGrossRmb) {
        this.openingWeekGrossRmb = openingWeekGrossRmb;
    }

    public long getOpeningWeekGrossUsd() {
        return openingWeekGrossUsd;
    }

    public void setOpeningWeekGrossUsd(long openingWeekGrossUsd) {
        this.openingWeekGrossUsd = openingWeekGrossUsd;
    }

    public String getOpeningWeekGrossRmbShow() {
        return openingWeekGrossRmbShow;
    }

    public void setOpeningWeekGrossRmbShow(String openingWeekGrossRmbShow) {
        this.openingWeekGrossRmbShow = openingWeekGrossRmbShow;
    }

    public String getOpeningWeekGrossUsdShow() {
        return openingWeekGrossUsdShow;
    }

    public void setOpeningWeekGrossUsdShow(String openingWeekGrossUsdShow) {
        this.openingWeekGrossUsdShow = openingWeekGrossUsdShow;
    }

    public String getOpeningWeekGrossTitleCn() {
        return openingWeekGrossTitleCn;
    }

    public void setOpeningWeekGrossTitleCn(String openingWeekGrossTitleCn) {
        this.openingWeekGrossTitleCn = openingWeekGrossTitleCn;
    }

    public String getOpeningWeekGrossTitleEn() {
        return openingWeekGrossTitleEn;
    }

    public void setOpeningWeekGrossTitleEn(String openingWeekGrossTitleEn) {
        this.openingWeekGrossTitleEn = openingWeekGrossTitleEn;
    }

    public long getPointRevRmb() {
        return pointRevRmb;
    }

    public void setPointRevRmb(long pointRevRmb) {
        this.pointRevRmb = pointRevRmb;
    }

    public String getPointRevRmbShow() {
        return pointRevRmbShow;
    }

    public void setPointRevRmbShow(String pointRevRmbShow) {
        this.pointRevRmbShow = pointRevRmbShow;
    }

    public long getPointRevUsd() {
        return pointRevUsd;
    }

    public void setPointRevUsd(long pointRevUsd) {
        this.pointRevUsd = pointRevUsd;
    }

    public String getPointRevUsdShow() {
        return pointRevUsdShow;
    }

    public void setPointRevUsdShow(String pointRevUsdShow) {
        this.pointRevUsdShow = pointRevUsdShow;
    }

    public String getPointRevTitleCn() {
        return pointRevTitleCn;
    }

    public void setPointRevTitleCn(String pointRevTitleCn) {
        this.pointRevTitleCn = pointRevTitleCn;
    }

    public String getPointRevTitleEn() {
        return pointRevTitleEn;
    }

    public void setPointRevTitleEn(String pointRevTitleEn) {
        this.pointRevTitleEn = pointRevTitleEn;
    }

    /**
     * Returns 0 when unset, which a caller cannot tell apart from a stored 0 without separate
     * bookkeeping.
     */
    public long getHistoryRank() {
        return historyRank;
    }

    public void setHistoryRank(long historyRank) {
        this.historyRank = historyRank;
    }

    public String getHistoryRankEnShow() {
        return historyRankEnShow;
    }

    public void setHistoryRankEnShow(String historyRankEnShow) {
        this.historyRankEnShow = historyRankEnShow;
    }

    public String getHistoryRankCnShow() {
        return historyRankCnShow;
    }

    public void setHistoryRankCnShow(String historyRankCnShow) {
        this.historyRankCnShow = historyRankCnShow;
    }

    /**
     * Returns the int as stored, with 0 for an unset bean.
     */
    public int getBeginDateSelect() {
        return beginDateSelect;
    }

    /**
     * No range or ordering check against endDateSelect happens here.
     */
    public void setBeginDateSelect(int beginDateSelect) {
        this.beginDateSelect = beginDateSelect;
    }

    public int getEndDateSelect() {
        return endDateSelect;
    }

    public void setEndDateSelect(int endDateSelect) {
        this.endDateSelect = endDateSelect;
    }

    /**
     * Returns the stored text unchanged, or null if never set.
     */
    public String getDataUpdateTime() {
        return dataUpdateTime;
    }

    public void setDataUpdateTime(String dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public long getTotalGrossOfSelectDaysRmb() {
        return totalGrossOfSelectDaysRmb;
    }

    public void setTotalGrossOfSelectDaysRmb(long totalGrossOfSelectDaysRmb) {
        this.totalGrossOfSelectDaysRmb = totalGrossOfSelectDaysRmb;
    }

    public long getTotalGrossOfSelectDaysUsd() {
        return totalGrossOfSelectDaysUsd;
    }

    public void setTotalGrossOfSelectDaysUsd(long totalGrossOfSelectDaysUsd) {
        this.totalGrossOfSelectDaysUsd = totalGrossOfSelectDaysUsd;
    }

    public String getTotalGrossOfSelectDaysRmbShow() {
        return totalGrossOfSelectDaysRmbShow;
    }

    public void setTotalGrossOfSelectDaysRmbShow(String totalGrossOfSelectDaysRmbShow) {
        this.totalGrossOfSelectDaysRmbShow = totalGrossOfSelectDaysRmbShow;
    }

    public String getTotalGrossOfSelectDaysUsdShow() {
        return totalGrossOfSelectDaysUsdShow;
    }

    public void setTotalGrossOfSelectDaysUsdShow(String totalGrossOfSelectDaysUsdShow) {
        this.totalGrossOfSelectDaysUsdShow = totalGrossOfSelectDaysUsdShow;
    }

    public String getTotalGrossOfSelectDaysRateShow() {
        return totalGrossOfSelectDaysRateShow;
    }

    public void setTotalGrossOfSelectDaysRateShow(String totalGrossOfSelectDaysRateShow) {
        this.totalGrossOfSelectDaysRateShow = totalGrossOfSelectDaysRateShow;
    }

    public String getTotalShowsCountOfSelectDaysCn() {
        return totalShowsCountOfSelectDaysCn;
    }

    public void setTotalShowsCountOfSelectDaysCn(String totalShowsCountOfSelectDaysCn) {
        this.totalShowsCountOfSelectDaysCn = totalShowsCountOfSelectDaysCn;
    }

    public String getTotalShowsCountOfSelectDaysEn() {
        return totalShowsCountOfSelectDaysEn;
    }

    public void setTotalShowsCountOfSelectDaysEn(String totalShowsCountOfSelectDaysEn) {
        this.totalShowsCountOfSelectDaysEn = totalShowsCountOfSelectDaysEn;
    }

    public String getTotalShowsCountRateOfSelectDaysShow() {
        return totalShowsCountRateOfSelectDaysShow;
    }

    public void setTotalShowsCountRateOfSelectDaysShow(String totalShowsCountRateOfSelectDaysShow) {
        this.totalShowsCountRateOfSelectDaysShow = totalShowsCountRateOfSelectDaysShow;
    }

    public String getSaledRateOfSelectDaysShow() {
        return saledRateOfSelectDaysShow;
    }

    public void setSaledRateOfSelectDaysShow(String saledRateOfSelectDaysShow) {
        this.saledRateOfSelectDaysShow = saledRateOfSelectDaysShow;
    }

    public long getAccumulativeGrossOfSelectDaysRmb() {
        return accumulativeGrossOfSelectDaysRmb;
    }

    public void setAccumulativeGrossOfSelectDaysRmb(long accumulativeGrossOfSelectDaysRmb) {
        this.accumulativeGrossOfSelectDaysRmb = accumulativeGrossOfSelectDaysRmb;
    }

    public long getAccumulativeGrossOfSelectDaysUsd() {
        return accumulativeGrossOfSelectDaysUsd;
    }

    public void setAccumulativeGrossOfSelectDaysUsd(long accumulativeGrossOfSelectDaysUsd) {
        this.accumulativeGrossOfSelectDaysUsd = accumulativeGrossOfSelectDaysUsd;
    }

    public String getAccumulativeGrossOfSelectDaysRmbShow() {
        return accumulativeGrossOfSelectDaysRmbShow;
    }

    public void setAccumulativeGrossOfSelectDaysRmbShow(String accumulativeGrossOfSelectDaysRmbShow) {
        this.accumulativeGrossOfSelectDaysRmbShow = accumulativeGrossOfSelectDaysRmbShow;
    }

    public String getAccumulativeGrossOfSelectDaysUsdShow() {
        return accumulativeGrossOfSelectDaysUsdShow;
    }

    public void setAccumulativeGrossOfSelectDaysUsdShow(String accumulativeGrossOfSelectDaysUsdShow) {
        this.accumulativeGrossOfSelectDaysUsdShow = accumulativeGrossOfSelectDaysUsdShow;
    }

    /**
     * Returns 0 on a fresh bean; not derived from items or from the date selection.
     */
    public int getDays() {
        return days;
    }

    /**
     * Any int is accepted, including negative values; nothing else is updated.
     */
    public void setDays(int days) {
        this.days = days;
    }

    public String getDaysShow() {
        return daysShow;
    }

    public void setDaysShow(String daysShow) {
        this.daysShow = daysShow;
    }

    /**
     * Returns the stored list object, not a copy, so adding or removing rows through it changes
     * this bean's contents directly. Returns null if setItems was never called.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * through getItems and toString.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Does not call super.toString(), so nothing held by BaseResponse appears in the output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null String prints as
        // 'null' and a null coordinate or items as null. For a fresh bean the text begins
        // BoxOfficeBean{exRate='null', totalCount=0, movieId=0 and ends coordinate=null,
        // items=null}. An empty items list prints items=[], and a one-row list prints
        // items=[ItemsBean{order=0, ...}], because List.toString calls each element's toString.
        // Coordinate and items come last even though they are declared first and last among the
        // fields. The output grows with the number of rows.
        return "BoxOfficeBean{" +
                "exRate='" + exRate + '\'' +
                ", totalCount=" + totalCount +
                ", movieId=" + movieId +
                ", totalGrossRmb=" + totalGrossRmb +
                ", totalGrossUsd=" + totalGrossUsd +
                ", totalGrossRmbShow='" + totalGrossRmbShow + '\'' +
                ", totalGrossUsdShow='" + totalGrossUsdShow + '\'' +
                ", totalGrossTitleCn='" + totalGrossTitleCn + '\'' +
                ", totalGrossTitleEn='" + totalGrossTitleEn + '\'' +
                ", openingDayGrossRmb=" + openingDayGrossRmb +
                ", openingDayGrossUsd=" + openingDayGrossUsd +
                ", openingDayGrossRmbShow='" + openingDayGrossRmbShow + '\'' +
                ", openingDayGrossUsdShow='" + openingDayGrossUsdShow + '\'' +
                ", openingDayGrossTitleCn='" + openingDayGrossTitleCn + '\'' +
                ", openingDayGrossTitleEn='" + openingDayGrossTitleEn + '\'' +
                ", openingWeekendGrossRmb=" + openingWeekendGrossRmb +
                ", openingWeekendGrossUsd=" + openingWeekendGrossUsd +
                ", openingWeekendGrossRmbShow='" + openingWeekendGrossRmbShow + '\'' +
                ", openingWeekendGrossUsdShow='" + openingWeekendGrossUsdShow + '\'' +
                ", openingWeekendGrossTitleCn='" + openingWeekendGrossTitleCn + '\'' +
                ", openingWeekendGrossTitleEn='" + openingWeekendGrossTitleEn + '\'' +
                ", openingWeekGrossRmb=" + openingWeekGrossRmb +
                ", openingWeekGrossUsd=" + openingWeekGrossUsd +
                ", openingWeekGrossRmbShow='" + openingWeekGrossRmbShow + '\'' +
                ", openingWeekGrossUsdShow='" + openingWeekGrossUsdShow + '\'' +
                ", openingWeekGrossTitleCn='" + openingWeekGrossTitleCn + '\'' +
                ", openingWeekGrossTitleEn='" + openingWeekGrossTitleEn + '\'' +
                ", pointRevRmb=" + pointRevRmb +
                ", pointRevRmbShow='" + pointRevRmbShow + '\'' +
                ", pointRevUsd=" + pointRevUsd +
                ", pointRevUsdShow='" + pointRevUsdShow + '\'' +
                ", pointRevTitleCn='" + pointRevTitleCn + '\'' +
                ", pointRevTitleEn='" + pointRevTitleEn + '\'' +
                ", historyRank=" + historyRank +
                ", historyRankEnShow='" + historyRankEnShow + '\'' +
                ", historyRankCnShow='" + historyRankCnShow + '\'' +
                ", beginDateSelect=" + beginDateSelect +
                ", endDateSelect=" + endDateSelect +
                ", dataUpdateTime='" + dataUpdateTime + '\'' +
                ", totalGrossOfSelectDaysRmb=" + totalGrossOfSelectDaysRmb +
                ", totalGrossOfSelectDaysUsd=" + totalGrossOfSelectDaysUsd +
                ", totalGrossOfSelectDaysRmbShow='" + totalGrossOfSelectDaysRmbShow + '\'' +
                ", totalGrossOfSelectDaysUsdShow='" + totalGrossOfSelectDaysUsdShow + '\'' +
                ", totalGrossOfSelectDaysRateShow='" + totalGrossOfSelectDaysRateShow + '\'' +
                ", totalShowsCountOfSelectDaysCn='" + totalShowsCountOfSelectDaysCn + '\'' +
                ", totalShowsCountOfSelectDaysEn='" + totalShowsCountOfSelectDaysEn + '\'' +
                ", totalShowsCountRateOfSelectDaysShow='" + totalShowsCountRateOfSelectDaysShow + '\'' +
                ", saledRateOfSelectDaysShow='" + saledRateOfSelectDaysShow + '\'' +
                ", accumulativeGrossOfSelectDaysRmb=" + accumulativeGrossOfSelectDaysRmb +
                ", accumulativeGrossOfSelectDaysUsd=" + accumulativeGrossOfSelectDaysUsd +
                ", accumulativeGrossOfSelectDaysRmbShow='" + accumulativeGrossOfSelectDaysRmbShow + '\'' +
                ", accumulativeGrossOfSelectDaysUsdShow='" + accumulativeGrossOfSelectDaysUsdShow + '\'' +
                ", days=" + days +
                ", daysShow='" + daysShow + '\'' +
                ", coordinate=" + coordinate +
                ", items=" + items +
                '}';
    }

    /**
     * A static nested class, so each instance is created on its own as new
     * BoxOfficeBean.ItemsBean() and holds no link back to the BoxOfficeBean whose list contains
     * it. Like the outer class it only stores values; nothing here sums rows or checks them
     * against the outer totals.
     */
    public static class ItemsBean {

        /**
         * Stored as given; nothing sorts items by this value or checks that values are unique or
         * consecutive.
         */
        private int order;
        /**
         * Held as an int and never parsed or compared by this class; dateCnShow and dateEnShow are
         * separate display strings that are not derived from it.
         */
        private int date;
        private String dateCnShow;
        private String dateEnShow;
        /**
         * Cn and En day-of-week names are separate strings with no link to date.
         */
        private String dayOfWeekCn;
        private String dayOfWeekEn;
        /**
         * Two more display strings for the date, independent of dateCnShow and dateEnShow; each
         * must be set on its own.
         */
        private String dateAbscissaCnShow;
        private String dateAbscissaEnShow;
        /**
         * Null unless set; a caller must handle null for rows where nothing is supplied.
         */
        private String festivalNameCn;
        private String festivalNameEn;
        /**
         * An int defaulting to 0, with no uniqueness check across rows.
         */
        private int rank;
        /**
         * Row amounts are long, like the outer totals, and their Show strings below are set
         * separately.
         */
        private long revRmb;
        private long revUsd;
        private String revRmbShow;
        private String revUsdShow;
        /**
         * Rates are doubles with a separate Show string; for example setRevRate(0.5) leaves
         * revRateShow unchanged, and toString prints revRate=0.5 with a default of 0.0.
         */
        private double revRate;
        private String revRateShow;
        /**
         * An int type code stored beside two String fields, changeYD and changeYDShow, with no
         * code here mapping between them.
         */
        private int changeYDType;
        private String changeYD;
        private String changeYDShow;
        /**
         * An int count with a separate Show string and a double rate; none is computed from
         * another.
         */
        private int showsCount;
        private String showsCountShow;
        private double showsCountRate;
        private String showsCountRateShow;
        /**
         * Running sums are stored per row, not computed from revRmb of earlier rows, so they only
         * stay consistent if the caller sets them that way.
         */
        private long sumRevRmb;
        private long sumRevUsd;
        private String sumRevRmbShow;
        private String sumRevUsdShow;
        /**
         * A seat count int with a double rate and a Show string, all independent of one another.
         */
        private int seatSaledCount;
        private double seatSaledRate;
        private String seatSaledRateShow;
        /**
         * Count plus Cn and En display strings and a rate pair; each setter updates only its own
         * field.
         */
        private int goldenCount;
        private String goldenCountCnShow;
        private String goldenCountEnShow;
        private double goldenRate;
        private String goldenRateShow;
        /**
         * A display-only String with no numeric or boolean counterpart in this class.
         */
        private String preSaleFlagShow;

        /**
         * Returns the stored string or null; its getter and setter come first, ahead of those for
         * the other fields.
         */
        public String getPreSaleFlagShow() {
            return preSaleFlagShow;
        }

        public void setPreSaleFlagShow(String preSaleFlagShow) {
            this.preSaleFlagShow = preSaleFlagShow;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public String getDateCnShow() {
            return dateCnShow;
        }

        public void setDateCnShow(String dateCnShow) {
            this.dateCnShow = dateCnShow;
        }

        public String getDateEnShow() {
            return dateEnShow;
        }

        public void setDateEnShow(String dateEnShow) {
            this.dateEnShow = dateEnShow;
        }

        public String getDayOfWeekCn() {
            return dayOfWeekCn;
        }

        public void setDayOfWeekCn(String dayOfWeekCn) {
            this.dayOfWeekCn = dayOfWeekCn;
        }

        public String getDayOfWeekEn() {
            return dayOfWeekEn;
        }

        public void setDayOfWeekEn(String dayOfWeekEn) {
            this.dayOfWeekEn = dayOfWeekEn;
        }

        public String getDateAbscissaCnShow() {
            return dateAbscissaCnShow;
        }

        public void setDateAbscissaCnShow(String dateAbscissaCnShow) {
            this.dateAbscissaCnShow = dateAbscissaCnShow;
        }

        public String getDateAbscissaEnShow() {
            return dateAbscissaEnShow;
        }

        public void setDateAbscissaEnShow(String dateAbscissaEnShow) {
            this.dateAbscissaEnShow = dateAbscissaEnShow;
        }

        public String getFestivalNameCn() {
            return festivalNameCn;
        }

        public void setFestivalNameCn(String festivalNameCn) {
            this.festivalNameCn = festivalNameCn;
        }

        public String getFestivalNameEn() {
            return festivalNameEn;
        }

        public void setFestivalNameEn(String festivalNameEn) {
            this.festivalNameEn = festivalNameEn;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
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

        /**
         * Returns the raw double as stored; formatting for display comes from getRevRateShow.
         */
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

        /**
         * Returns the stored int code; no method here interprets its values.
         */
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

        public String getChangeYDShow() {
            return changeYDShow;
        }

        public void setChangeYDShow(String changeYDShow) {
            this.changeYDShow = changeYDShow;
        }

        public int getShowsCount() {
            return showsCount;
        }

        public void setShowsCount(int showsCount) {
            this.showsCount = showsCount;
        }

        public String getShowsCountShow() {
            return showsCountShow;
        }

        public void setShowsCountShow(String showsCountShow) {
            this.showsCountShow = showsCountShow;
        }

        public double getShowsCountRate() {
            return showsCountRate;
        }

        public void setShowsCountRate(double showsCountRate) {
            this.showsCountRate = showsCountRate;
        }

        public String getShowsCountRateShow() {
            return showsCountRateShow;
        }

        public void setShowsCountRateShow(String showsCountRateShow) {
            this.showsCountRateShow = showsCountRateShow;
        }

        /**
         * Returns the stored running sum as is, not one recomputed from other rows.
         */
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

        public int getSeatSaledCount() {
            return seatSaledCount;
        }

        public void setSeatSaledCount(int seatSaledCount) {
            this.seatSaledCount = seatSaledCount;
        }

        public double getSeatSaledRate() {
            return seatSaledRate;
        }

        public void setSeatSaledRate(double seatSaledRate) {
            this.seatSaledRate = seatSaledRate;
        }

        public String getSeatSaledRateShow() {
            return seatSaledRateShow;
        }

        public void setSeatSaledRateShow(String seatSaledRateShow) {
            this.seatSaledRateShow = seatSaledRateShow;
        }

        public int getGoldenCount() {
            return goldenCount;
        }

        public void setGoldenCount(int goldenCount) {
            this.goldenCount = goldenCount;
        }

        public String getGoldenCountCnShow() {
            return goldenCountCnShow;
        }

        public void setGoldenCountCnShow(String goldenCountCnShow) {
            this.goldenCountCnShow = goldenCountCnShow;
        }

        public String getGoldenCountEnShow() {
            return goldenCountEnShow;
        }

        public void setGoldenCountEnShow(String goldenCountEnShow) {
            this.goldenCountEnShow = goldenCountEnShow;
        }

        public double getGoldenRate() {
            return goldenRate;
        }

        public void setGoldenRate(double goldenRate) {
            this.goldenRate = goldenRate;
        }

        public String getGoldenRateShow() {
            return goldenRateShow;
        }

        public void setGoldenRateShow(String goldenRateShow) {
            this.goldenRateShow = goldenRateShow;
        }

        /**
         * Called once per row when BoxOfficeBean.toString prints the items list.
         */
        @Override
        public String toString() {
            // Numbers print without quotes and most strings inside single quotes, so a null string
            // shows as 'null'; a fresh row begins ItemsBean{order=0, date=0, dateCnShow='null'.
            return "ItemsBean{" +
                    "order=" + order +
                    ", date=" + date +
                    ", dateCnShow='" + dateCnShow + '\'' +
                    ", dateEnShow='" + dateEnShow + '\'' +
                    ", dayOfWeekCn='" + dayOfWeekCn + '\'' +
                    ", dayOfWeekEn='" + dayOfWeekEn + '\'' +
                    ", dateAbscissaCnShow='" + dateAbscissaCnShow + '\'' +
                    ", dateAbscissaEnShow='" + dateAbscissaEnShow + '\'' +
                    ", festivalNameCn='" + festivalNameCn + '\'' +
                    ", festivalNameEn='" + festivalNameEn + '\'' +
                    ", rank=" + rank +
                    ", revRmb=" + revRmb +
                    ", revUsd=" + revUsd +
                    ", revRmbShow='" + revRmbShow + '\'' +
                    ", revUsdShow='" + revUsdShow + '\'' +
                    ", revRate=" + revRate +
                    ", revRateShow='" + revRateShow + '\'' +
                    ", changeYDType=" + changeYDType +
                    ", changeYD='" + changeYD + '\'' +
                    ", changeYDShow='" + changeYDShow + '\'' +
                    ", showsCount=" + showsCount +
                    ", showsCountShow='" + showsCountShow + '\'' +
                    ", showsCountRate=" + showsCountRate +
                    ", showsCountRateShow='" + showsCountRateShow + '\'' +
                    ", sumRevRmb='" + sumRevRmb + '\'' +
                    ", sumRevUsd=" + sumRevUsd +
                    ", sumRevRmbShow='" + sumRevRmbShow + '\'' +
                    ", sumRevUsdShow='" + sumRevUsdShow + '\'' +
                    ", seatSaledCount=" + seatSaledCount +
                    ", seatSaledRate=" + seatSaledRate +
                    ", seatSaledRateShow='" + seatSaledRateShow + '\'' +
                    ", goldenCount=" + goldenCount +
                    ", goldenCountCnShow='" + goldenCountCnShow + '\'' +
                    ", goldenCountEnShow='" + goldenCountEnShow + '\'' +
                    ", goldenRate=" + goldenRate +
                    ", goldenRateShow='" + goldenRateShow + '\'' +
                    '}';
        }
    }
}

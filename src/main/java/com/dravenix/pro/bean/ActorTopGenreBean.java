package com.dravenix.pro.bean;

/**
 * Mutable holder for one genre entry of an actor's record: a numeric type code with its names, a
 * movie count, and box-office totals, each kept both as a raw long and as a separate display
 * string. No method links the pairs, so setting totalGross leaves totalGrossShow unchanged and the
 * caller must keep them consistent.
 */
public class ActorTopGenreBean {
    /**
     * type : 2
     * typeName : 动作
     * typeNameEn : Action
     * movieCount : 4
     * totalGrossShow : 5.56亿
     * totalGross : 556051392
     * totalGrossEn : 22043523
     * totalGrossEnShow : 2,204.3万
     */

    private int type;
    private String typeName;
    private String typeNameEn;
    private int movieCount;
    private String totalGrossShow;
    /**
     * Raw totals are long rather than int, so sums above 2,147,483,647 fit without overflow.
     */
    private long totalGross;
    /**
     * Stored independently of totalGross; neither value is computed from the other.
     */
    private long totalGrossEn;
    private String totalGrossEnShow;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNameEn() {
        return typeNameEn;
    }

    public void setTypeNameEn(String typeNameEn) {
        this.typeNameEn = typeNameEn;
    }

    public int getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(int movieCount) {
        this.movieCount = movieCount;
    }

    public String getTotalGrossShow() {
        return totalGrossShow;
    }

    public void setTotalGrossShow(String totalGrossShow) {
        this.totalGrossShow = totalGrossShow;
    }

    public long getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(long totalGross) {
        this.totalGross = totalGross;
    }

    public long getTotalGrossEn() {
        return totalGrossEn;
    }

    public void setTotalGrossEn(long totalGrossEn) {
        this.totalGrossEn = totalGrossEn;
    }

    public String getTotalGrossEnShow() {
        return totalGrossEnShow;
    }

    public void setTotalGrossEnShow(String totalGrossEnShow) {
        this.totalGrossEnShow = totalGrossEnShow;
    }
}

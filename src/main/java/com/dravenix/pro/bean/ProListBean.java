/*
 * Holds one row per type: its id and names, a film count and two grand totals. Each total is kept
 * both as a number and as display text in a matching *Show field.
 */
package com.dravenix.pro.bean;

public class ProListBean {
    private int type;

    private String typeName;

    private String typeNameEn;

    private int movieCount; //上映影片数

    /**
     * totalGross is a long but totalGrossEn is an int, so the latter holds at most 2,147,483,647.
     * Neither number is linked to its *Show string, so updating one leaves the other stale until
     * it is set too.
     */
    private long totalGross;//总票房（人民币）

    private String totalGrossShow; //字符串

    private int totalGrossEn;//总票房（美金）

    private String totalGrossEnShow; //字符串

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

    public long getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(long totalGross) {
        this.totalGross = totalGross;
    }

    public String getTotalGrossShow() {
        return totalGrossShow;
    }

    public void setTotalGrossShow(String totalGrossShow) {
        this.totalGrossShow = totalGrossShow;
    }

    public int getTotalGrossEn() {
        return totalGrossEn;
    }

    public void setTotalGrossEn(int totalGrossEn) {
        this.totalGrossEn = totalGrossEn;
    }

    public String getTotalGrossEnShow() {
        return totalGrossEnShow;
    }

    public void setTotalGrossEnShow(String totalGrossEnShow) {
        this.totalGrossEnShow = totalGrossEnShow;
    }
}

/*
 * Summarizes a company with its id, name, number of movies and box office revenue in both numeric
 * and display form. All values are set from outside; none is computed.
 */
package com.dravenix.pro.bean;

/**
 * 公司概况（测试页 ApiTest5）
 */
public class CompanySummaryBean {

    private int companyId;
    private String name;
    private int movieCount;
    /**
     * A long so large totals do not overflow; revRmbShow is set separately, and nothing keeps it
     * matching this value.
     */
    private long revRmb;
    private String revRmbShow;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(int movieCount) {
        this.movieCount = movieCount;
    }

    public long getRevRmb() {
        return revRmb;
    }

    public void setRevRmb(long revRmb) {
        this.revRmb = revRmb;
    }

    public String getRevRmbShow() {
        return revRmbShow;
    }

    public void setRevRmbShow(String revRmbShow) {
        this.revRmbShow = revRmbShow;
    }
}

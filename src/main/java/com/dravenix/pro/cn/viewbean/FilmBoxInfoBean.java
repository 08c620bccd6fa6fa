/*
 * Holds summary box-office figures: show count, film count, total gross, average price and update
 * time. All of them are Strings, so values arrive already formatted and nothing here parses or
 * checks them.
 */
package com.dravenix.pro.cn.viewbean;

public class FilmBoxInfoBean {
    private String filmShowCount;
    private String filmCount;
    private String totalGross;
    private String avgPrice;
    /**
     * Kept as free text, so this class imposes no date type or format on it.
     */
    private String updateTime;

    public String getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(String totalGross) {
        this.totalGross = totalGross;
    }

    public String getFilmShowCount() {
        return filmShowCount;
    }

    public void setFilmShowCount(String filmShowCount) {
        this.filmShowCount = filmShowCount;
    }

    public String getFilmCount() {
        return filmCount;
    }

    public void setFilmCount(String filmCount) {
        this.filmCount = filmCount;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}

/*
 * Holds the state of a type filter: a date type, year and month bounds, and selected genre items,
 * plus a second year and item list under api names. The constructor starts both lists empty. The
 * class never copies between the plain and api fields, so callers must set each pair themselves.
 */
package com.dravenix.pro.bean;

import java.util.ArrayList;
import java.util.List;

public class TypeFilterResultBean {
    /**
     * An int with no constants here; the bean neither checks its value nor relates it to the year
     * and month fields.
     */
    private int dateType;
    private String startYear; // 自定义属性
    private String endYear; // 自定义属性
    private String year; // 年传输字段
    private String startMonth;
    private String endMonth; // 月传输字段
    private List<MovieGenreTypesBean.ItemsBean> items;
    private List<MovieGenreTypesBean.ItemsBean> apiItems;
    private String apiYear;

    /**
     * Both lists start empty, so getItems and getApiItems return a list without needing a null
     * check, unless a setter later passes null.
     */
    public TypeFilterResultBean() {
        items = new ArrayList<>();
        apiItems = new ArrayList<>();
    }

    public List<MovieGenreTypesBean.ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through here.
     */
    public void setItems(List<MovieGenreTypesBean.ItemsBean> items) {
        this.items = items;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setApiItems(List<MovieGenreTypesBean.ItemsBean> apiItems) {
        this.apiItems = apiItems;
    }

    public List<MovieGenreTypesBean.ItemsBean> getApiItems() {
        return apiItems;
    }

    public void setApiYear(String apiYear) {
        this.apiYear = apiYear;
    }

    public String getApiYear() {
        return apiYear;
    }
}

/*
 * Groups a genre selection, a date filter and a filter result. The result is created on first
 * read, and isEmpty reports whether all three parts are present and filled.
 */
package com.dravenix.pro.bean;

import android.text.TextUtils;

public class TypeAnalysisDateAndTypesBean {
    private MovieGenreTypesBean typesBean;
    private FilterDateBean dateBean;
    private TypeFilterResultBean filterResultBean;

    public void setDateBean(FilterDateBean dateBean) {
        this.dateBean = dateBean;
    }

    public void setTypesBean(MovieGenreTypesBean typesBean) {
        this.typesBean = typesBean;
    }

    public MovieGenreTypesBean getTypesBean() {
        return typesBean;
    }

    public FilterDateBean getDateBean() {
        return dateBean;
    }

    public void setFilterResultBean(TypeFilterResultBean filterResultBean) {
        this.filterResultBean = filterResultBean;
    }

    /**
     * Never returns null: if no result is held, it creates an empty TypeFilterResultBean and keeps
     * it, so later calls share that object.
     */
    public TypeFilterResultBean getFilterResultBean() {
        if (filterResultBean == null) {
            filterResultBean = new TypeFilterResultBean();
        }
        return filterResultBean;
    }

    /**
     * Reads the field directly, so it does not trigger lazy creation. An empty items list counts
     * as filled: with date, types and year "2020" set and the default empty list, the result is
     * false.
     */
    public boolean isEmpty() {
        if (dateBean == null || typesBean == null || filterResultBean == null || TextUtils.isEmpty(filterResultBean.getYear()) || filterResultBean.getItems() == null) {
            return true;
        }
        return false;
    }
}

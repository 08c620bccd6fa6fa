/*
 * Holds one set of film filter choices: a genre, a list of genre items, type, sort order, origin,
 * a start and end year, three boolean flags and a page index. It has plain accessors and no logic.
 */
package com.dravenix.pro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 影视筛选条件
 */

public class MovieFilterResultBean {
    /**
     * items and genre start as fresh objects, so their getters return non-null until a setter
     * replaces them, possibly with null. getItems returns the stored list itself, so adding to
     * that list changes this bean's state.
     */
    private List<MovieGenreTypesBean.ItemsBean> items = new ArrayList<>();
    private MovieGenreTypesBean.ItemsBean genre = new MovieGenreTypesBean.ItemsBean();
    private String movieType;
    private int sortType;
    private int origin;
    /**
     * startYear and endYear are Strings with no parse or order check, so a start after the end, or
     * a non-numeric year, is stored as given.
     */
    private String startYear;
    private String endYear;
    /**
     * The three flags default to false. Their accessors follow the boolean bean convention, so
     * isTypeNull and setTypeNull expose a property called typeNull, not isTypeNull.
     */
    private boolean isTypeNull;
    private boolean isOriginNull;
    private boolean isAgeNull;
    private int pageIndexFilm;

    public MovieGenreTypesBean.ItemsBean getGenre() {
        return genre;
    }

    public int getPageIndexFilm() {
        return pageIndexFilm;
    }

    public void setPageIndexFilm(int pageIndexFilm) {
        this.pageIndexFilm = pageIndexFilm;
    }

    public boolean isTypeNull() {
        return isTypeNull;
    }

    public void setTypeNull(boolean typeNull) {
        isTypeNull = typeNull;
    }

    public boolean isOriginNull() {
        return isOriginNull;
    }

    public void setOriginNull(boolean originNull) {
        isOriginNull = originNull;
    }

    public boolean isAgeNull() {
        return isAgeNull;
    }

    public void setAgeNull(boolean ageNull) {
        isAgeNull = ageNull;
    }

    public void setGenre(MovieGenreTypesBean.ItemsBean genre) {
        this.genre = genre;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public List<MovieGenreTypesBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<MovieGenreTypesBean.ItemsBean> items) {
        this.items = items;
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
}

/*
 * Lists a company's works as a company id, a total count and movie items, each with an id, a title
 * and a year.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 公司作品年表（测试页 ApiTest5）
 */
public class CompanyFilmOgraohiesBean {

    private int companyId;
    /**
     * Stored independently of items, so it can differ from items.size(), for example 50 with only
     * 20 items held; nothing reconciles the two.
     */
    private int totalCount;
    private List<ItemsBean> items;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Differs from FilmOgraphiesBean.ItemsBean, which calls its title field name and carries more
     * fields, so the two are not interchangeable.
     */
    public static class ItemsBean {
        private int movieId;
        private String title;
        private int year;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}

/*
 * Lists the companies attached to one movie, each with an id, a name and a type label.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片的出品/发行公司（测试页 ApiTest2）
 */
public class CompanyListBean {

    private int movieId;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy.
     */
    private List<CompanyBean> companies;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public List<CompanyBean> getCompanies() {
        return companies;
    }

    public void setCompanies(List<CompanyBean> companies) {
        this.companies = companies;
    }

    public static class CompanyBean {
        private int companyId;
        private String name;
        /**
         * A String, unlike the int type codes in the calendar beans; its allowed values are not
         * listed here.
         */
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

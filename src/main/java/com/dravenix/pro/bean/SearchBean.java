/*
 * Pairs two search result lists, companies and peoples, each with its own count field.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * @Description : 搜索结果
 */
public class SearchBean {

    private List<SearchCompanyBean> companies;
    /**
     * The counts are set independently of the lists, so companyCount and peopleCount can differ
     * from the list sizes. Both lists are null until set, so check them before iterating.
     */
    private int companyCount;
    private int peopleCount;
    private List<SearchPeopleBean> peoples;

    public List<SearchCompanyBean> getCompanies() {
        return companies;
    }

    public void setCompanies(List<SearchCompanyBean> companies) {
        this.companies = companies;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setPeoples(List<SearchPeopleBean> peoples) {
        this.peoples = peoples;
    }

    public List<SearchPeopleBean> getPeoples() {
        return peoples;
    }


}

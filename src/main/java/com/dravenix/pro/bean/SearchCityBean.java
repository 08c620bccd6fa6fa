/*
 * Carries city search hits as a list of CitysBean, each a numeric id and its keyword text; the
 * list is null until setCitys runs.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 城市搜索结果。
 */
public class SearchCityBean {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * One hit; id is 0 and keyword null when either is never set.
     */
    public static class CitysBean {
        private int id;
        private String keyword;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}

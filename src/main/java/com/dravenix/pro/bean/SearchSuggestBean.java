/*
 * Wraps a list of search suggestions, each an id, display name and int type; the list is null
 * until setSuggest runs.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 搜索联想（测试页 ApiTest5）
 */
public class SearchSuggestBean {

    private List<SuggestBean> suggest;

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public void setSuggest(List<SuggestBean> suggest) {
        this.suggest = suggest;
    }

    /**
     * One suggestion; id and type default to 0 and name to null when never set.
     */
    public static class SuggestBean {
        private int id;
        private String name;
        /**
         * Int category of the suggestion; the meaning of each value is not defined here.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Holds the list of profession options, each an int id with a name String.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人职业列表。
 */
public class PersonProfessionsBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * PeopleAnalysisFilterResultBean creates one of these as its default, so a fresh item with
     * professionId 0 and a null name sits in the filter result before any option is chosen.
     */
    public static class ItemsBean {
        private int professionId;
        private String professionName;

        public int getProfessionId() {
            return professionId;
        }

        public void setProfessionId(int professionId) {
            this.professionId = professionId;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }
    }
}

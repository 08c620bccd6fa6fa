/*
 * Holds the city picker's data: cities grouped under a name and a letter, plus a separate hot-city
 * list. Grouped entries reuse HotCityListBean as their element type, so every city, grouped or
 * hot, is just an id and a name. Nothing here sorts, deduplicates or checks that a group's letter
 * matches its cities.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 城市列表：按字母分组的城市与热门城市。
 */
public class CityDataBean {
    private List<CityGroupListBean> cityGroupList;
    private List<HotCityListBean> hotCityList;

    public List<CityGroupListBean> getCityGroupList() {
        return cityGroupList;
    }

    public void setCityGroupList(List<CityGroupListBean> cityGroupList) {
        this.cityGroupList = cityGroupList;
    }

    public List<HotCityListBean> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<HotCityListBean> hotCityList) {
        this.hotCityList = hotCityList;
    }

    public static class CityGroupListBean {
        private String name;
        private String letter;
        private List<HotCityListBean> data;

        public CityGroupListBean() {
        }

        /**
         * Stores the given list reference directly, so the group shares it with the caller;
         * passing null leaves data null.
         */
        public CityGroupListBean(String name, String letter, List<HotCityListBean> data) {
            this.name = name;
            this.letter = letter;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<HotCityListBean> getData() {
            return data;
        }

        public void setData(List<HotCityListBean> data) {
            this.data = data;
        }
    }

    public static class HotCityListBean {
        /**
         * Holds only id and name; a city that appears in both lists is two separate objects unless
         * the caller reuses one instance.
         */
        private int id;
        private String name;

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
    }
}

/*
 * Holds two genre lists of the same ItemsBean type, all genres and hot genres; nothing here links
 * or deduplicates them.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片类型列表（全部与热门）。
 */
public class MovieGenreTypesBean {
    private List<ItemsBean> items;
    private List<ItemsBean> hotItems;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<ItemsBean> getHotItems() {
        return hotItems;
    }

    public void setHotItems(List<ItemsBean> hotItems) {
        this.hotItems = hotItems;
    }

    public static class ItemsBean {
        /**
         * genreId reads 0 and genreName null until set; no lookup by id exists here, so finding a
         * name means scanning a list.
         */
        private int genreId;
        private String genreName;

        public int getGenreId() {
            return genreId;
        }

        public void setGenreId(int genreId) {
            this.genreId = genreId;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }
    }
}

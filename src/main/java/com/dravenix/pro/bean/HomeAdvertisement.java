/*
 * Carries a list of ad entries, each with id, title, image and url, on top of the fields inherited
 * from BaseResponse.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 首页广告（测试页 ApiTest4）
 */
public class HomeAdvertisement extends BaseResponse {

    /**
     * Named data as in the other wrappers, but here it is a list, not an object; it stays null
     * until setData runs.
     */
    private List<AdBean> data;

    public List<AdBean> getData() {
        return data;
    }

    public void setData(List<AdBean> data) {
        this.data = data;
    }

    public static class AdBean {
        /**
         * id reads 0 when unset, so 0 cannot mark a real ad apart from a missing one.
         */
        private int id;
        private String title;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

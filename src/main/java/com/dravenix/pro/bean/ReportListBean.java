/*
 * Wraps a list of reports, each an id, title and url with getters and setters; the list is null
 * until set.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 报告列表（测试页 ApiTest5）
 */
public class ReportListBean {

    private List<ReportBean> list;

    public List<ReportBean> getList() {
        return list;
    }

    public void setList(List<ReportBean> list) {
        this.list = list;
    }

    /**
     * One report entry; id defaults to 0 and title and url to null, so an id of 0 cannot tell a
     * missing value from a real one.
     */
    public static class ReportBean {
        private int id;
        private String title;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

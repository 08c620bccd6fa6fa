/*
 * Wraps a single existence flag in a nested data object.
 */
package com.dravenix.pro.bean;

/**
 * 检查用户是否存在（测试页 ApiTest1）
 */
public class CheckUserBean {

    /**
     * Null until set, so getData().isIsExist() throws NullPointerException on an empty bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean isExist;

        public boolean isIsExist() {
            return isExist;
        }

        public void setIsExist(boolean isExist) {
            this.isExist = isExist;
        }
    }
}

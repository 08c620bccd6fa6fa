/*
 * Wraps a result as data.error and data.success; success defaults to false, and data is null until
 * setData, so getData().isSuccess() throws NullPointerException unless data was set first.
 */
package com.dravenix.pro.bean;

/**
 * 修改账户信息、保存新密码、保存绑定状态的结果（测试页 ApiTest1）
 */
public class ModifyAccountInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String error;
        private boolean success;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}

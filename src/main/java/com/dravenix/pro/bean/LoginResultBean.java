/*
 * Nests the reply in a DataBean: getData() is null until set, so calling getData().getMsg() before
 * then throws NullPointerException.
 */
package com.dravenix.pro.bean;

/**
 * 登录结果（测试页 ApiTest1）：data.msg 提示，data.loginResult 结果码
 */
public class LoginResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;
        /**
         * loginResult reads 0 when unset, and the meaning of each code is not defined in this
         * class.
         */
        private int loginResult;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getLoginResult() {
            return loginResult;
        }

        public void setLoginResult(int loginResult) {
            this.loginResult = loginResult;
        }
    }
}

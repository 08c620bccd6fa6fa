/*
 * Wraps a nested data object with a message and an int result code; data is null until set, so
 * result is read through getData() only after a null check.
 */
package com.dravenix.pro.bean;

/**
 * 发送/校验验证码结果（测试页 ApiTest1）
 */
public class SendCodeBean {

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
         * Int outcome code; 0 when absent, so a missing value reads the same as 0.
         */
        private int result;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}

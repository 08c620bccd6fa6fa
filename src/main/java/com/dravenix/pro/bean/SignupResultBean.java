/*
 * Wraps a nested data object holding the sign-up success flag, an error message and the new user
 * id, and overrides toString to print those three values for logging or display.
 */
package com.dravenix.pro.bean;

/**
 * 注册结果（测试页 ApiTest1）：data 里是是否成功、错误提示和新用户 id
 */
public class SignupResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload; success defaults to false and userId to 0, so an unset object reads as a
     * failed sign-up.
     */
    public static class DataBean {
        private boolean success;
        private String error;
        private int userId;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Returns the literal "null" when data is absent; otherwise joins the three fields, e.g.
     * success true, error null and userId 42 give success:true,error:null,userId:42.
     */
    @Override
    public String toString() {
        return data == null ? "null" : "success:" + data.isSuccess() + ",error:" + data.getError() + ",userId:" + data.getUserId();
    }
}

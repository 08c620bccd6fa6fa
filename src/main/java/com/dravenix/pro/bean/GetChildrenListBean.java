/*
 * Holds a response with msg, showMsg and a data object whose accountList lists child accounts,
 * each with an id, first name, last name and email. AccountBean is nested in the outer class, not
 * inside DataBean, so it is referenced as GetChildrenListBean.AccountBean.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 子账户列表（测试页 ApiTest1）
 */
public class GetChildrenListBean {

    private String msg;
    /**
     * msg and showMsg are separate fields; nothing derives one from the other.
     */
    private String showMsg;
    /**
     * Null until set, so reading accountList needs a null check on data first and then on the
     * list.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<AccountBean> accountList;

        public List<AccountBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountBean> accountList) {
            this.accountList = accountList;
        }
    }

    public static class AccountBean {
        private int id;
        private String firstName;
        private String lastName;
        /**
         * A plain String; no format check is made on email.
         */
        private String email;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}

/*
 * Holds a list of ScopeListBean entries, each pairing an int scopeCode with a String scopeDesc.
 * The list is null until setScopeList runs, and getScopeList returns that same list object.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class MovieBoxEstimateScopesBean {

    private List<ScopeListBean> scopeList;

    public List<ScopeListBean> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeListBean> scopeList) {
        this.scopeList = scopeList;
    }

    public static class ScopeListBean {

        private int scopeCode;
        private String scopeDesc;

        public int getScopeCode() {
            return scopeCode;
        }

        public void setScopeCode(int scopeCode) {
            this.scopeCode = scopeCode;
        }

        public String getScopeDesc() {
            return scopeDesc;
        }

        public void setScopeDesc(String scopeDesc) {
            this.scopeDesc = scopeDesc;
        }
    }
}

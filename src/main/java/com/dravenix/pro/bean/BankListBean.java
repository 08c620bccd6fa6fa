/*
 * Holds the list of banks available for choosing, each with a name, an abbreviation and a local
 * selection flag. BankBean is Serializable, so a chosen bank can be passed between screens as a
 * whole.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选银行列表。
 */
public class BankListBean {
    private List<BankBean> banks;

    public List<BankBean> getBanks() {
        return banks;
    }

    public void setBanks(List<BankBean> banks) {
        this.banks = banks;
    }

    public static class BankBean implements Serializable {
        private String name;
        private String abbreviation;
        /**
         * UI selection state only, changed in place by setSelect.
         */
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

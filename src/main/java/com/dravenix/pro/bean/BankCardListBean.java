/*
 * Holds the list of bound bank cards. Each CardsBean carries the card id, bank name and
 * abbreviation, card number, a list of background colour strings, a numeric state with its
 * description text and a failure reason. It also carries a local selection flag. Cards are
 * Serializable, so a single card can be put into an Intent or Bundle as a whole.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已绑定的银行卡列表。
 */
public class BankCardListBean {
    /**
     * Null until setCards is called.
     */
    private List<CardsBean> cards;

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    /**
     * Serializable, so every field, isSelect included, travels with the card when it is passed
     * between screens.
     */
    public static class CardsBean implements Serializable {
        private int bankCardId;
        private String bankName;
        /**
         * Stored as a String, so digits and any formatting are kept exactly as given.
         */
        private String cardNum;
        private String abbreviation;
        /**
         * A list of colour strings rather than a single value.
         */
        private List<String> backGroundColor;
        private String checkFailReason;
        /**
         * Numeric state; stateDesc holds its text, and checkFailReason sits alongside it for the
         * failure case.
         */
        private int state;
        private String stateDesc;
        /**
         * Local selection flag, mutable in place through setSelect.
         */
        private boolean isSelect;

        public int getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(int bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public List<String> getBackGroundColor() {
            return backGroundColor;
        }

        public void setBackGroundColor(List<String> backGroundColor) {
            this.backGroundColor = backGroundColor;
        }

        public String getCheckFailReason() {
            return checkFailReason;
        }

        public void setCheckFailReason(String checkFailReason) {
            this.checkFailReason = checkFailReason;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

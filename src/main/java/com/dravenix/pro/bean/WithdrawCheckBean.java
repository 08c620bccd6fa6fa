/*
 * Holds what is known before a withdrawal: the amount available and the default bank card as a
 * nested CardBean. Fields are stored as set; money and moneyShow are independent, so changing one
 * never updates the other.
 */
package com.dravenix.pro.bean;

/**
 * 提现前的可提金额与默认银行卡。
 */
public class WithdrawCheckBean {
    /** 可提现金额，单位分。 */
    private long money;
    /**
     * Display text for money; for example money 12345 in fen would read as 123.45 yuan, but this
     * class does no such formatting.
     */
    private String moneyShow;
    private CardBean card;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getMoneyShow() {
        return moneyShow;
    }

    public void setMoneyShow(String moneyShow) {
        this.moneyShow = moneyShow;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * The card to withdraw to; bankCardId is an int while cardNum is kept as a string.
     */
    public static class CardBean {
        private int bankCardId;
        private String bankName;
        private String cardNum;
        private String abbreviation;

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
    }
}

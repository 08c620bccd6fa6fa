/*
 * Holds one page of withdrawal records: totalCount and the ListBean rows received. Nothing ties
 * totalCount to list.size(); the two are set independently.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 提现记录。
 */
public class WithDrawDoneListBean {
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One withdrawal: card, amount and time are kept only as display strings, so no arithmetic or
     * sorting on them is possible here; failMessage is a separate text that may be unset.
     */
    public static class ListBean {
        private String card;
        private String moneyShow;
        private String timeShow;
        private String failMessage;

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getMoneyShow() {
            return moneyShow;
        }

        public void setMoneyShow(String moneyShow) {
            this.moneyShow = moneyShow;
        }

        public String getTimeShow() {
            return timeShow;
        }

        public void setTimeShow(String timeShow) {
            this.timeShow = timeShow;
        }

        public String getFailMessage() {
            return failMessage;
        }

        public void setFailMessage(String failMessage) {
            this.failMessage = failMessage;
        }
    }
}

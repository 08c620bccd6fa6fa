/*
 * Holds the selectable day range and the current day as long values, with no check that start
 * precedes end.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 按日可选的日期范围（yyyyMMdd）。
 */
public class Daily implements Serializable {
    /** yyyyMMdd 形式的数字。 */
    private long startDate;
    private long endDate;
    /**
     * Also a long; CalendarListBean keeps separate String bounds that nothing syncs with these
     * values.
     */
    private long today;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
    }
}

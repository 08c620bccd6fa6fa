/*
 * Adds a Chinese and an English job-title string to whatever BaseActor already holds, each stored
 * and returned unchanged.
 */
package com.dravenix.pro.bean;

public class WriterBean extends BaseActor {

    private String jobCN;// 影人中文职业名,

    private String jobEN;// 影人英文职业名,

    public String getJobCN() {
        return this.jobCN;
    }

    public void setJobCN(String jobCN) {
        this.jobCN = jobCN;
    }

    public String getJobEN() {
        return jobEN;
    }

    public void setJobEN(String jobEN) {
        this.jobEN = jobEN;
    }
}

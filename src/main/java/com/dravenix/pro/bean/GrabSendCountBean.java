/*
 * Carries two independent int counters, noGrabCount and notSendCount, through plain getters and
 * setters; both start at 0 and accept any int.
 */
package com.dravenix.pro.bean;

public class GrabSendCountBean {
    private int noGrabCount;
    private int notSendCount;

    public int getNoGrabCount() {
        return noGrabCount;
    }

    public void setNoGrabCount(int noGrabCount) {
        this.noGrabCount = noGrabCount;
    }

    public int getNotSendCount() {
        return notSendCount;
    }

    public void setNotSendCount(int notSendCount) {
        this.notSendCount = notSendCount;
    }
}

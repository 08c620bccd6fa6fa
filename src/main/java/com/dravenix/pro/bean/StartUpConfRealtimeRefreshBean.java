/*
 * Carries a single long interval value from startup configuration, which reads 0 when never set.
 */
package com.dravenix.pro.bean;

/**
 * desc   : 实时票房刷新时间
 */
public class StartUpConfRealtimeRefreshBean {
    private long refreshInteval;

    public long getRefreshInteval() {
        return refreshInteval;
    }

    public void setRefreshInteval(long refreshInteval) {
        this.refreshInteval = refreshInteval;
    }
}

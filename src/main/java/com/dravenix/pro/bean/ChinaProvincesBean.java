/*
 * Wraps a list of ProvinceBean entries stored in p and read through getProvinces.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class ChinaProvincesBean {
    private List<ProvinceBean> p;

    public List<ProvinceBean> getProvinces() {
        return p;
    }

    public void setP(List<ProvinceBean> p) {
        this.p = p;
    }
}

/*
 * Holds a city id and name, both Strings; it is Serializable and has only String fields, so
 * instances can be written out as they are.
 */
package com.dravenix.pro.bean;

import java.io.Serializable;

/**
 * 城市：ID与名称
 */
public class LocationRawBean implements Serializable {
    private String cityId;
    private String name;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Holds one company's details: an id, a name, a nameEn, a location and an intro text. There are
 * only getters and setters; every String is null and companyId is 0 until set.
 */
package com.dravenix.pro.bean;

/**
 * 公司详情（测试页 ApiTest2）
 */
public class CompanyDetailBean {

    private int companyId;
    private String name;
    private String nameEn;
    /**
     * Free text; no format is imposed on location or intro.
     */
    private String location;
    private String intro;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}

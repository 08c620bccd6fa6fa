/*
 * Holds a person's detail: an int id, the nameCn and nameEn Strings, an image and a profession,
 * each behind a plain getter and setter.
 */
package com.dravenix.pro.bean;

/**
 * 影人详情（测试页 ApiTest2）
 */
public class PersonDetailBean {

    /**
     * An int id defaulting to 0, the same type as the personId in PeopleAnalysisBean and
     * PersonRankListBean.
     */
    private int personId;
    private String nameCn;
    private String nameEn;
    private String image;
    private String profession;

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}

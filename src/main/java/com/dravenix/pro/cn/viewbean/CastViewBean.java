/*
 * Carries one cast or crew entry for display: image url, Chinese and English names and roles, and
 * a personId. Two flags tell the list whether to show a title (titleCn/titleEn) above the entry
 * and whether to draw a divider line after it. Fields are only set and read through plain
 * accessors. Serializable lets the object be passed wherever Java serialization is required.
 */
package com.dravenix.pro.cn.viewbean;

import java.io.Serializable;

/**
 * DESC :演职人员bean
 */

public class CastViewBean implements Serializable {
    /**
     * 制作人员类型
     */
    private boolean isShowTitle;
    private String titleCn;
    private String titleEn;
    /**
     * 图片url
     */
    private String imgUrl;
    /**
     * 中文名
     */
    private String nameCn;
    /**
     * 中文角色
     */
    private String roleCn;
    /**
     * 英文名
     */
    private String nameEn;
    /**
     * 英文角色名
     */
    private String roleEn;
    /**
     * 条目间是否展示分割线
     */
    private boolean isShowLine;
    /**
     * This is a primitive int, so an entry built without calling setPersonId reads as 0.
     */
    private int personId;

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    /**
     * The getter isShowTitle and the setter setShowTitle follow the JavaBean boolean pattern, so
     * tools that map by property name see "showTitle" rather than "isShowTitle"; the same holds
     * for isShowLine and setShowLine.
     */
    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getTitleCn() {
        return titleCn;
    }

    public void setTitleCn(String titleCn) {
        this.titleCn = titleCn;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getRoleCn() {
        return roleCn;
    }

    public void setRoleCn(String roleCn) {
        this.roleCn = roleCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getRoleEn() {
        return roleEn;
    }

    public void setRoleEn(String roleEn) {
        this.roleEn = roleEn;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    /**
     * Prints only the title flag, titleCn, nameCn and the line flag, so the image url, English
     * names, roles and personId never show up in this text.
     */
    @Override
    public String toString() {
        return "CastViewBean{" +
                "isShowTitle=" + isShowTitle +
                ", titleCn='" + titleCn + '\'' +
                ", nameCn='" + nameCn + '\'' +
                ", isShowLine=" + isShowLine +
                '}';
    }
}

/*
 * Holds the chosen filters for people analysis: a profession item, a genre item, and age and year
 * Strings.
 */
package com.dravenix.pro.bean;

/**
 * 影人分析的筛选结果：职业、类型、年龄、年份。
 */
public class PeopleAnalysisFilterResultBean {
    /** 默认即有对象，筛选界面直接在上面改选中项。 */
    private PersonProfessionsBean.ItemsBean pro = new PersonProfessionsBean.ItemsBean();
    /**
     * Like pro, genre starts as a new object, so getGenre returns non-null until setGenre(null) is
     * called; age and year start null.
     */
    private MovieGenreTypesBean.ItemsBean genre = new MovieGenreTypesBean.ItemsBean();
    private String age;
    private String year;

    public PersonProfessionsBean.ItemsBean getPro() {
        return pro;
    }

    public void setPro(PersonProfessionsBean.ItemsBean pro) {
        this.pro = pro;
    }

    public MovieGenreTypesBean.ItemsBean getGenre() {
        return genre;
    }

    public void setGenre(MovieGenreTypesBean.ItemsBean genre) {
        this.genre = genre;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}

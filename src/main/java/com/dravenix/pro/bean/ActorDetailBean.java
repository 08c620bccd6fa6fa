/*
 * Mutable holder for one actor's detail record: scalar text fields, many paired with an En
 * variant, plus two nested beans and two lists, all read and written through plain getters and
 * setters with no validation or derived values. Fields that are never set stay at Java defaults,
 * so personId reads 0, hasNew reads false, and every object field, including both lists, reads
 * null.
 */
package com.dravenix.pro.bean;

import java.util.List;

public class ActorDetailBean {

    /**
     * Kept as a primitive int, so a record whose id was never set cannot be told apart from one
     * whose id is 0.
     */
    private int personId;
    private String name;
    private String nameEn;
    private String profession;
    private String professionEn;
    private String born;
    private String bornEn;
    private String birthplace;
    private String birthplaceEn;
    /**
     * Age, like height and rank, is held as a String, so no numeric range is checked and callers
     * must parse it themselves.
     */
    private String age;
    private String height;
    private String heightEn;
    private String img;
    private String rank;
    private String up;
    /**
     * Boolean property whose getter follows the JavaBeans is-prefix, giving isHasNew rather than
     * getHasNew.
     */
    private boolean hasNew;
    private ActorTopCooperBean topCooperation;
    private ActorTopGenreBean topGenre;
    private List<GoodProsBean> goodPros;
    private List<HotMoviesBean> hotMovies;

    public ActorTopCooperBean getTopCooperation() {
        return topCooperation;
    }

    public void setTopCooperation(ActorTopCooperBean topCooperation) {
        this.topCooperation = topCooperation;
    }

    public ActorTopGenreBean getTopGenre() {
        return topGenre;
    }

    public void setTopGenre(ActorTopGenreBean topGenre) {
        this.topGenre = topGenre;
    }

    public List<GoodProsBean> getGoodPros() {
        return goodPros;
    }

    /**
     * Stores the list reference as given, without copying, so later changes the caller makes to
     * that list show through getGoodPros, and a null argument leaves the field null.
     */
    public void setGoodPros(List<GoodProsBean> goodPros) {
        this.goodPros = goodPros;
    }

    public List<HotMoviesBean> getHotMovies() {
        return hotMovies;
    }

    /**
     * Same as setGoodPros: the reference is kept as passed, neither copied nor checked for null.
     */
    public void setHotMovies(List<HotMoviesBean> hotMovies) {
        this.hotMovies = hotMovies;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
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

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfessionEn() {
        return professionEn;
    }

    public void setProfessionEn(String professionEn) {
        this.professionEn = professionEn;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getBornEn() {
        return bornEn;
    }

    public void setBornEn(String bornEn) {
        this.bornEn = bornEn;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getBirthplaceEn() {
        return birthplaceEn;
    }

    public void setBirthplaceEn(String birthplaceEn) {
        this.birthplaceEn = birthplaceEn;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeightEn() {
        return heightEn;
    }

    public void setHeightEn(String heightEn) {
        this.heightEn = heightEn;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

}

/*
 * Holds a people analysis list: a count and the list of persons, each with an int id, name, image,
 * profession, a goodPros String, a gross display string and an int film count.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人分析列表。
 */
public class PeopleAnalysisBean {
    /**
     * peopleCount is stored apart from peoples and not tied to its size; it defaults to 0.
     */
    private int peopleCount;
    private List<PeoplesBean> peoples;

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public List<PeoplesBean> getPeoples() {
        return peoples;
    }

    public void setPeoples(List<PeoplesBean> peoples) {
        this.peoples = peoples;
    }

    public static class PeoplesBean {
        private int personId;
        private String name;
        private String img;
        private String profession;
        /**
         * goodPros is one String here, while PersonRankListBean keeps goodPros as a list of
         * name/year objects, so the two are not interchangeable.
         */
        private String goodPros;
        /**
         * The gross is kept only as a display String; filmCount below is the one numeric total and
         * defaults to 0.
         */
        private String grossRmbShow;
        private int filmCount;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getGoodPros() {
            return goodPros;
        }

        public void setGoodPros(String goodPros) {
            this.goodPros = goodPros;
        }

        public String getGrossRmbShow() {
            return grossRmbShow;
        }

        public void setGrossRmbShow(String grossRmbShow) {
            this.grossRmbShow = grossRmbShow;
        }

        public int getFilmCount() {
            return filmCount;
        }

        public void setFilmCount(int filmCount) {
            this.filmCount = filmCount;
        }
    }
}

/*
 * Describes one person found by search: numeric id, name and nameEn, image, occupation text and a
 * list of works, each a name, a year kept as a string and an int movie type. Every field is a
 * plain getter and setter with no checks, so any string or the works list may be null when not
 * set.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 搜索到的影人。
 */
public class SearchPeopleBean {
    private int peopleId;
    private String name;
    private String nameEn;
    private String image;
    private String occupation;
    /**
     * Null unless setWorks is called; callers handle both null and an empty list before iterating.
     */
    private List<WorksBean> works;

    public int getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(int peopleId) {
        this.peopleId = peopleId;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    /**
     * One work; workYear is a String, so sorting by year needs parsing, since text comparison
     * orders "999" after "2000".
     */
    public static class WorksBean {
        private String name;
        private String workYear;
        /**
         * Int code for the kind of work; its values are not defined in this class, and it is 0
         * when never set.
         */
        private int movieType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public int getMovieType() {
            return movieType;
        }

        public void setMovieType(int movieType) {
            this.movieType = movieType;
        }
    }
}

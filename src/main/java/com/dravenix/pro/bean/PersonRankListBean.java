/*
 * Holds a ranking of people: an int count and a list of entries. Each entry carries rank and up as
 * Strings, a hasNew flag, names, image and profession, plus one HotMovieBean and a list of
 * GoodProsBean, both small holders of a film name and year. Reading a film field means getting the
 * entry, then its hot movie or its works list.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 热门影人榜。
 */
public class PersonRankListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int personId;
        /**
         * rank and up are Strings, so ordering entries by rank needs parsing; the list itself
         * keeps whatever order it was set in.
         */
        private String rank;
        private String up;
        private boolean hasNew;
        private String name;
        private String nameEn;
        private String img;
        private String profession;
        /**
         * Null until set, so an entry without a hot movie returns null here.
         */
        private HotMovieBean hotMovie;
        /**
         * A list of objects here, unlike the single goodPros String in PeopleAnalysisBean.
         */
        private List<GoodProsBean> goodPros;

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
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

        /**
         * The boolean getter uses the is prefix, giving isHasNew, which JavaBean-based tools read
         * as the property hasNew.
         */
        public boolean isHasNew() {
            return hasNew;
        }

        public void setHasNew(boolean hasNew) {
            this.hasNew = hasNew;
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

        public HotMovieBean getHotMovie() {
            return hotMovie;
        }

        public void setHotMovie(HotMovieBean hotMovie) {
            this.hotMovie = hotMovie;
        }

        public List<GoodProsBean> getGoodPros() {
            return goodPros;
        }

        public void setGoodPros(List<GoodProsBean> goodPros) {
            this.goodPros = goodPros;
        }

        public static class HotMovieBean {
            private String name;
            private String year;
            /**
             * releaseType is an int defaulting to 0; its values are not named in this class.
             */
            private int releaseType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public int getReleaseType() {
                return releaseType;
            }

            public void setReleaseType(int releaseType) {
                this.releaseType = releaseType;
            }
        }

        /**
         * Same name and year fields as HotMovieBean without releaseType, but a separate type, so
         * one cannot stand in for the other.
         */
        public static class GoodProsBean {
            private String name;
            private String year;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }
    }
}

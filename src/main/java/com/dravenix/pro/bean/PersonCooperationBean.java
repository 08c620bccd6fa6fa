/*
 * Holds a person's collaborators grouped by an int type. The data nests three levels: the outer
 * list of groups, each group's list of collaborators, and each collaborator's list of shared films
 * with name and year. Reading a film therefore means walking list, then items, then movies.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人合作者（按合作类型分组）。
 */
public class PersonCooperationBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Each group is one ListBean; this int labels the group and defaults to 0 when absent.
         */
        private int type;
        private List<ItemsBean> items;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private int personId;
            private String name;
            private String img;
            /**
             * cooperationTimes is stored separately from movies and never derived from it, so it
             * can differ from movies.size(), for example a count of 5 with 3 films listed.
             */
            private int cooperationTimes;
            /**
             * Null until set, so a collaborator without a film list returns null rather than an
             * empty list.
             */
            private List<MoviesBean> movies;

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

            public int getCooperationTimes() {
                return cooperationTimes;
            }

            public void setCooperationTimes(int cooperationTimes) {
                this.cooperationTimes = cooperationTimes;
            }

            public List<MoviesBean> getMovies() {
                return movies;
            }

            public void setMovies(List<MoviesBean> movies) {
                this.movies = movies;
            }

            /**
             * year is a String, so ordering films by year needs parsing by the caller.
             */
            public static class MoviesBean {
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
}

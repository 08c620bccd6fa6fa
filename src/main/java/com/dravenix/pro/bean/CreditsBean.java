/*
 * Describes a movie's credits as one cast group and a list of crew groups. Each group has a
 * titleCn, a titleEn and a list of people; cast people also carry role names, crew people do not.
 * CastBean.ItemsBean and CrewBean.ItemsBean share a simple name but are separate classes, so code
 * must qualify which one it means. Everything here is plain state with getters and setters.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片演职人员：演员组与各职位的工作人员。
 */
public class CreditsBean {
    /**
     * A single group rather than a list, so all cast members sit under one title pair; it is null
     * until set.
     */
    private CastBean cast;
    /**
     * Each element is its own group with its own title pair, so crew can be split into several
     * titled groups.
     */
    private List<CrewBean> crew;

    public CastBean getCast() {
        return cast;
    }

    public void setCast(CastBean cast) {
        this.cast = cast;
    }

    public List<CrewBean> getCrew() {
        return crew;
    }

    public void setCrew(List<CrewBean> crew) {
        this.crew = crew;
    }

    public static class CastBean {
        private String titleCn;
        private String titleEn;
        /**
         * The setter stores the list reference, so a caller that mutates the list afterwards
         * changes this bean too.
         */
        private List<ItemsBean> items;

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

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * An int id; two entries with the same personId are not merged here.
             */
            private int personId;
            private String nameCn;
            private String nameEn;
            /**
             * Kept as text; nothing here loads or checks it.
             */
            private String image;
            /**
             * roleCn and roleEn are separate fields; setting one leaves the other untouched.
             */
            private String roleCn;
            private String roleEn;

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

            public String getRoleCn() {
                return roleCn;
            }

            public void setRoleCn(String roleCn) {
                this.roleCn = roleCn;
            }

            public String getRoleEn() {
                return roleEn;
            }

            public void setRoleEn(String roleEn) {
                this.roleEn = roleEn;
            }
        }
    }

    /**
     * Has the same titleCn, titleEn and items layout as CastBean but is a distinct type, so a
     * CrewBean cannot be passed where a CastBean is expected.
     */
    public static class CrewBean {
        private String titleCn;
        private String titleEn;
        private List<ItemsBean> items;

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

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Has the first four fields of CastBean.ItemsBean and no role fields, so copying an entry
         * from cast to crew drops its roles.
         */
        public static class ItemsBean {
            private int personId;
            private String nameCn;
            private String nameEn;
            private String image;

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
        }
    }
}

/*
 * Holds a showdown comparison as three separate lists: basic film information, box-office figures
 * and gender split. Only movieId links entries across the lists, and nothing here keeps them the
 * same length or order, so one film's data is found by matching movieId in each list, not by
 * index. Every nested class is a plain getter and setter holder, each list stays null until set,
 * and the four name lists under a film share one single-field shape.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 对决结果：影片基本信息、档期票房与性别分布。
 */
public class ShowDownSummaryBean {
    /**
     * One entry per film; joined to the other two lists by movieId.
     */
    private List<MovieBasicInformationsBean> movieBasicInformations;
    /**
     * Box-office figures per film; matched to movieBasicInformations by movieId, since index
     * positions are not guaranteed to line up.
     */
    private List<ShowdownBasicInformationsBean> showdownBasicInformations;
    /**
     * Gender split per film; a film may be missing here, so a lookup by movieId can find nothing.
     */
    private List<GenderDistrbutionsBean> genderDistrbutions;

    public List<MovieBasicInformationsBean> getMovieBasicInformations() {
        return movieBasicInformations;
    }

    public void setMovieBasicInformations(List<MovieBasicInformationsBean> movieBasicInformations) {
        this.movieBasicInformations = movieBasicInformations;
    }

    public List<ShowdownBasicInformationsBean> getShowdownBasicInformations() {
        return showdownBasicInformations;
    }

    public void setShowdownBasicInformations(List<ShowdownBasicInformationsBean> showdownBasicInformations) {
        this.showdownBasicInformations = showdownBasicInformations;
    }

    public List<GenderDistrbutionsBean> getGenderDistrbutions() {
        return genderDistrbutions;
    }

    public void setGenderDistrbutions(List<GenderDistrbutionsBean> genderDistrbutions) {
        this.genderDistrbutions = genderDistrbutions;
    }

    /**
     * One film's descriptive data; most values are strings, and the four nested lists hold names
     * only.
     */
    public static class MovieBasicInformationsBean {
        private int movieId;
        private String titleCn;
        private String image;
        /**
         * Genres as one string; not split into a list here.
         */
        private String typesCn;
        private String versionCn;
        /**
         * Runtime as display text, so durations must be parsed before any arithmetic.
         */
        private String runtimeCnShow;
        /**
         * Release date as display text, not a date type, so sorting by date needs parsing.
         */
        private String releaseDateCnShow;
        /**
         * Rating is a String, so numeric comparison needs parsing, e.g. "7.5" to 7.5; text
         * comparison would put "10" before "9".
         */
        private String rating;
        /**
         * Null until set; the list order is kept as given.
         */
        private List<DirectorsBean> directors;
        private List<ActorsBean> actors;
        private List<ProductionCompanysBean> productionCompanys;
        /**
         * Same single-name shape as productionCompanys, kept as a separate nested type.
         */
        private List<DistributionCompanysBean> distributionCompanys;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getTitleCn() {
            return titleCn;
        }

        public void setTitleCn(String titleCn) {
            this.titleCn = titleCn;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTypesCn() {
            return typesCn;
        }

        public void setTypesCn(String typesCn) {
            this.typesCn = typesCn;
        }

        public String getVersionCn() {
            return versionCn;
        }

        public void setVersionCn(String versionCn) {
            this.versionCn = versionCn;
        }

        public String getRuntimeCnShow() {
            return runtimeCnShow;
        }

        public void setRuntimeCnShow(String runtimeCnShow) {
            this.runtimeCnShow = runtimeCnShow;
        }

        public String getReleaseDateCnShow() {
            return releaseDateCnShow;
        }

        public void setReleaseDateCnShow(String releaseDateCnShow) {
            this.releaseDateCnShow = releaseDateCnShow;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public List<DirectorsBean> getDirectors() {
            return directors;
        }

        public void setDirectors(List<DirectorsBean> directors) {
            this.directors = directors;
        }

        public List<ActorsBean> getActors() {
            return actors;
        }

        public void setActors(List<ActorsBean> actors) {
            this.actors = actors;
        }

        public List<ProductionCompanysBean> getProductionCompanys() {
            return productionCompanys;
        }

        public void setProductionCompanys(List<ProductionCompanysBean> productionCompanys) {
            this.productionCompanys = productionCompanys;
        }

        public List<DistributionCompanysBean> getDistributionCompanys() {
            return distributionCompanys;
        }

        public void setDistributionCompanys(List<DistributionCompanysBean> distributionCompanys) {
            this.distributionCompanys = distributionCompanys;
        }

        /**
         * The four name classes here have identical single nameCn fields but are separate types,
         * so a list of one cannot be passed where another is expected.
         */
        public static class DirectorsBean {
            private String nameCn;

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }
        }

        public static class ActorsBean {
            private String nameCn;

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }
        }

        public static class ProductionCompanysBean {
            private String nameCn;

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }
        }

        public static class DistributionCompanysBean {
            private String nameCn;

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }
        }
    }

    /**
     * One film's box-office figures, all held as display strings.
     */
    public static class ShowdownBasicInformationsBean {
        /**
         * Join key back to MovieBasicInformationsBean; 0 when never set, which matches no real
         * film id.
         */
        private int movieId;
        /**
         * Text figure, so totals across films cannot be summed without parsing.
         */
        private String totalGrossRmbShow;
        private String openingDayGrossRmbShow;
        private String openingWeekGrossRmbShow;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getTotalGrossRmbShow() {
            return totalGrossRmbShow;
        }

        public void setTotalGrossRmbShow(String totalGrossRmbShow) {
            this.totalGrossRmbShow = totalGrossRmbShow;
        }

        public String getOpeningDayGrossRmbShow() {
            return openingDayGrossRmbShow;
        }

        public void setOpeningDayGrossRmbShow(String openingDayGrossRmbShow) {
            this.openingDayGrossRmbShow = openingDayGrossRmbShow;
        }

        public String getOpeningWeekGrossRmbShow() {
            return openingWeekGrossRmbShow;
        }

        public void setOpeningWeekGrossRmbShow(String openingWeekGrossRmbShow) {
            this.openingWeekGrossRmbShow = openingWeekGrossRmbShow;
        }
    }

    /**
     * One film's audience split by gender, with both shares held as strings.
     */
    public static class GenderDistrbutionsBean {
        private int movieId;
        /**
         * Nothing checks that the male and female values add up; 55 and 45, or any other pair, are
         * stored as given.
         */
        private String malePercentage;
        private String femalePercentage;

        public int getMovieId() {
            return movieId;
        }

        public void setMovieId(int movieId) {
            this.movieId = movieId;
        }

        public String getMalePercentage() {
            return malePercentage;
        }

        public void setMalePercentage(String malePercentage) {
            this.malePercentage = malePercentage;
        }

        public String getFemalePercentage() {
            return femalePercentage;
        }

        public void setFemalePercentage(String femalePercentage) {
            this.femalePercentage = femalePercentage;
        }
    }
}

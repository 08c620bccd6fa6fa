/*
 * Holds one movie's box office split by city: a movie id plus a list of per-city entries, each
 * pairing a city id and name with a numeric revenue and its display text. It only holds state;
 * nothing here computes or validates a value.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片分城市票房（测试页 ApiTest2）
 */
public class BoxOfficeCityBean {

    private int movieId;
    /**
     * The setter stores the caller's list reference, so later changes to that list show up here;
     * it stays null until set.
     */
    private List<CityBean> cities;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    public static class CityBean {
        private int cityId;
        private String cityName;
        /**
         * A long, so totals past the int limit of 2,147,483,647 still fit without overflow.
         */
        private long revRmb;
        private String revRmbShow;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public long getRevRmb() {
            return revRmb;
        }

        public void setRevRmb(long revRmb) {
            this.revRmb = revRmb;
        }

        public String getRevRmbShow() {
            return revRmbShow;
        }

        public void setRevRmbShow(String revRmbShow) {
            this.revRmbShow = revRmbShow;
        }
    }
}

/*
 * Lists award records for one film: a movieId with a list of AwardBean entries, each giving year,
 * festival, award, title and a winner flag.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影片获奖记录（测试页 ApiTest2）
 */
public class MovieAwardsBean {

    /**
     * movieId sits on the outer bean only; each AwardBean repeats movieTitle but not the id.
     */
    private int movieId;
    private List<AwardBean> awards;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public List<AwardBean> getAwards() {
        return awards;
    }

    public void setAwards(List<AwardBean> awards) {
        this.awards = awards;
    }

    /**
     * Nothing groups or orders awards by year or festival; list order is the order given to
     * setAwards.
     */
    public static class AwardBean {
        private int year;
        private String festivalName;
        private String awardName;
        private String movieTitle;
        /**
         * winner defaults to false, so an entry whose flag was never set reads as not won.
         */
        private boolean winner;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getFestivalName() {
            return festivalName;
        }

        public void setFestivalName(String festivalName) {
            this.festivalName = festivalName;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public String getMovieTitle() {
            return movieTitle;
        }

        public void setMovieTitle(String movieTitle) {
            this.movieTitle = movieTitle;
        }

        public boolean isWinner() {
            return winner;
        }

        public void setWinner(boolean winner) {
            this.winner = winner;
        }
    }
}

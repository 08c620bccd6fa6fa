/*
 * Holds one representative work of a person: movie id, name, year, profession and rating. Only
 * movieId is numeric; year and rating are Strings, so ordering by either compares text, where "9"
 * sorts after "10".
 */
package com.dravenix.pro.bean;

/**
 * 影人的代表作品。
 */
public class GoodProsBean {
    private int movieId;
    private String name;
    private String year;
    private String profession;
    /**
     * Text, so no numeric range is enforced.
     */
    private String rating;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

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

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}

/*
 * One row of a filmography list that mixes two kinds: when isHeader is true the row is a year
 * title using year; otherwise the movie fields describe one film. Nothing enforces which fields
 * are set for which kind.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 影人作品年表的一行；header 行显示年份标题。
 */
public class ActorChroBean {
    /**
     * The getter is isHeader() and the setter setHeader(), so JavaBeans-style tools see the
     * property as "header".
     */
    private boolean isHeader;
    private String year;
    private int movieId;
    private String movieName;
    private String imageUrl;
    private String actorType;
    /**
     * Release time, score and gross are kept as strings ready to show; no numeric value is kept
     * alongside them.
     */
    private String reseleseTime;
    private String scoreString;
    private String gross;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getReseleseTime() {
        return reseleseTime;
    }

    public void setReseleseTime(String reseleseTime) {
        this.reseleseTime = reseleseTime;
    }

    public String getScoreString() {
        return scoreString;
    }

    public void setScoreString(String scoreString) {
        this.scoreString = scoreString;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }
}

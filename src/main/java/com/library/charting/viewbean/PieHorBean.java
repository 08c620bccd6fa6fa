/*
 * Immutable row of data for the horizontal pie legend. Percent and gross are held as text, so any
 * number formatting happens before construction. The movie id is kept as an int next to the
 * display name.
 */
package com.library.charting.viewbean;

/**
 * 横向饼图图例的一行：颜色、图例名（影片名）、占比、票房和影片 id（点击进影片详情）。
 */
public class PieHorBean {
    private int color;
    private String legendName;
    private String percent;
    private String gross;
    private int movieId;

    public PieHorBean(int color, String legendName, String percent, String gross, int movieId) {
        this.color = color;
        this.legendName = legendName;
        this.percent = percent;
        this.gross = gross;
        this.movieId = movieId;
    }

    public int getColor() {
        return color;
    }

    public String getLegendName() {
        return legendName;
    }

    public String getPercent() {
        return percent;
    }

    public String getGross() {
        return gross;
    }

    public int getMovieId() {
        return movieId;
    }
}

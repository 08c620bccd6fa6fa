/*
 * Holds one movie's row in a rank list: its id, revenue and seats sold as raw longs, and display
 * strings set independently of those numbers.
 */
package com.dravenix.pro.bean;

public class SocketFilmRankBean {

    private int movieId;
    /**
     * A long, so revenue above int's 2,147,483,647 limit fits. It reads 0 when unset.
     */
    private long revRmb;
    private long saledSeat;
    private String revRmbShow1704;
    private String saledSeatShow;

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public long getRevRmb() {
        return revRmb;
    }

    public void setRevRmb(long revRmb) {
        this.revRmb = revRmb;
    }

    public long getSaledSeat() {
        return saledSeat;
    }

    public void setSaledSeat(long saledSeat) {
        this.saledSeat = saledSeat;
    }

    public String getRevRmbShow1704() {
        return revRmbShow1704;
    }

    public void setRevRmbShow1704(String revRmbShow1704) {
        this.revRmbShow1704 = revRmbShow1704;
    }

    public String getSaledSeatShow() {
        return saledSeatShow;
    }

    public void setSaledSeatShow(String saledSeatShow) {
        this.saledSeatShow = saledSeatShow;
    }
}

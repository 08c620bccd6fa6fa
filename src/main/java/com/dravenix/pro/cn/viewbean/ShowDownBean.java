/*
 * Describes one film in a showing or no-longer-showing list. It holds id, name, type, showtime,
 * director, release date, total gross and image url as given, plus two flags for selection and
 * history. All values are plain text or primitives set from outside, and no field is derived from
 * another.
 */
package com.dravenix.pro.cn.viewbean;

public class ShowDownBean {
    /**
     * 上映、已下映结构
     */
    private int filmId;
    private String filmName;
    private String filmType;
    private String filmShowtime;
    private String filmDirector;
    /**
     * Both releaseDate and filmShowtime are free-form Strings, so the class does not parse or
     * order them.
     */
    private String releaseDate;
    private String totalGross;
    private String filmImgUrl;
    /**
     * Selection state kept on the bean itself, which defaults to false and changes only through
     * setSelect.
     */
    private boolean isSelect;
    /**
     * Defaults to false. It is read through isHistoryFilm and written through setHistoryFilm,
     * following JavaBean boolean naming, so the property name is "historyFilm".
     */
    private boolean isHistoryFilm;

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getFilmDirector() {
        return filmDirector;
    }

    public void setFilmDirector(String filmDirector) {
        this.filmDirector = filmDirector;
    }

    public String getFilmShowtime() {
        return filmShowtime;
    }

    public void setFilmShowtime(String filmShowtime) {
        this.filmShowtime = filmShowtime;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public boolean isHistoryFilm() {
        return isHistoryFilm;
    }

    public void setHistoryFilm(boolean historyFilm) {
        isHistoryFilm = historyFilm;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFilmId() {
        return filmId;
    }

    public void setFilmId(int filmId) {
        this.filmId = filmId;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    public String getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(String totalGross) {
        this.totalGross = totalGross;
    }

    public String getFilmImgUrl() {
        return filmImgUrl;
    }

    public void setFilmImgUrl(String filmImgUrl) {
        this.filmImgUrl = filmImgUrl;
    }
}

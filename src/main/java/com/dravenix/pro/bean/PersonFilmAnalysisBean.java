/*
 * Holds a person's profession and genre breakdowns as two lists that both use the element type
 * ProListBean; each list reference is stored and returned without copying.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 影人作品的职业与类型分布。
 */
public class PersonFilmAnalysisBean {
    private List<ProListBean> proList;
    private List<ProListBean> genreList;

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    public List<ProListBean> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<ProListBean> genreList) {
        this.genreList = genreList;
    }
}

/*
 * Pairs a success flag, false until set, with a list of SlideBean entries that stays null until
 * setSlides is called; there is no other logic.
 */
package com.dravenix.pro.bean;

import java.util.List;

/**
 * 旧版：首页轮播图。
 */
public class HeadSlidesBean {
    private boolean success;
    private List<SlideBean> slides;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<SlideBean> getSlides() {
        return slides;
    }

    public void setSlides(List<SlideBean> slides) {
        this.slides = slides;
    }
}

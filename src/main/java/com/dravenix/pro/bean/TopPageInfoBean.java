/*
 * Aggregates the pieces of one page response: its own errCd and errMsg, plus nested
 * HeadSlidesBean, HomeTicketboxBean, HomeGoodsBean and HomeNewsBean objects. The nested
 * HomeTicketboxBean and HomeGoodsBean carry their own errCd and errMsg, so an error can be
 * reported at either level and callers may need to check both. Each nested-object getter returns
 * null for a part that was never set.
 */
package com.dravenix.pro.bean;

public class TopPageInfoBean {
    private int errCd;
    private String errMsg;
    private HeadSlidesBean headSlides;
    private HomeTicketboxBean topMoviesInfo;
    private HomeGoodsBean recommandGoods;
    private HomeNewsBean recommandNews;

    public int getErrCd() {
        return errCd;
    }

    public void setErrCd(int errCd) {
        this.errCd = errCd;
    }

    /**
     * errMsg is returned as stored, so it can be null, unlike HomeGoodsBean.getErrMsg.
     */
    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public HeadSlidesBean getHeadSlides() {
        return headSlides;
    }

    public void setHeadSlides(HeadSlidesBean headSlides) {
        this.headSlides = headSlides;
    }

    public HomeTicketboxBean getTopMoviesInfo() {
        return topMoviesInfo;
    }

    public void setTopMoviesInfo(HomeTicketboxBean topMoviesInfo) {
        this.topMoviesInfo = topMoviesInfo;
    }

    public HomeGoodsBean getRecommandGoods() {
        return recommandGoods;
    }

    public void setRecommandGoods(HomeGoodsBean recommandGoods) {
        this.recommandGoods = recommandGoods;
    }

    public HomeNewsBean getRecommandNews() {
        return recommandNews;
    }

    public void setRecommandNews(HomeNewsBean recommandNews) {
        this.recommandNews = recommandNews;
    }
}

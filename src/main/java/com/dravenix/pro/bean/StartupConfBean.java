/*
 * Gathers the startup configuration into nine sections, each its own bean: box hiding, presale
 * box, realtime refresh, startup image, login image, login URLs, B2B URLs, host checking and image
 * server. It only holds references, and the setters store whatever is passed, including null. A
 * section never set therefore comes back as null. For example,
 * getRealtimeBox().getRefreshInteval() throws NullPointerException when realtimeBox was never set,
 * so readers must null-check each section before reaching into it.
 */
package com.dravenix.pro.bean;

public class StartupConfBean {
    private StartupConfBoxHideConfigBean boxHideConfig;
    private StartUpConfPreSaleBoxBean preSaleBox;
    private StartUpConfRealtimeRefreshBean realtimeBox;
    private StartupConfStartUpImageBean startUpImage;
    private StartupConfLoginImageBean loginImage;
    private StartupConfLoginUrlsBean loginUrls;
    private StartupConfB2bUrlsBean b2bUrls;
    /**
     * Typed as StartupConfcheckHostBean, whose flag is read through isCheckHost() rather than a
     * get method.
     */
    private StartupConfcheckHostBean checkHost;
    private StartupConfImageServerBean imageServer;


    public StartupConfBoxHideConfigBean getBoxHideConfig() {
        return boxHideConfig;
    }

    public void setBoxHideConfig(StartupConfBoxHideConfigBean boxHideConfig) {
        this.boxHideConfig = boxHideConfig;
    }

    public StartUpConfPreSaleBoxBean getPreSaleBox() {
        return preSaleBox;
    }

    public void setPreSaleBox(StartUpConfPreSaleBoxBean preSaleBox) {
        this.preSaleBox = preSaleBox;
    }

    public StartUpConfRealtimeRefreshBean getRealtimeBox() {
        return realtimeBox;
    }

    public void setRealtimeBox(StartUpConfRealtimeRefreshBean realtimeBox) {
        this.realtimeBox = realtimeBox;
    }

    public StartupConfStartUpImageBean getStartUpImage() {
        return startUpImage;
    }

    public void setStartUpImage(StartupConfStartUpImageBean startUpImage) {
        this.startUpImage = startUpImage;
    }

    public StartupConfLoginImageBean getLoginImage() {
        return loginImage;
    }

    public void setLoginImage(StartupConfLoginImageBean loginImage) {
        this.loginImage = loginImage;
    }

    public StartupConfLoginUrlsBean getLoginUrls() {
        return loginUrls;
    }

    public void setLoginUrls(StartupConfLoginUrlsBean loginUrls) {
        this.loginUrls = loginUrls;
    }

    public StartupConfB2bUrlsBean getB2bUrls() {
        return b2bUrls;
    }

    public void setB2bUrls(StartupConfB2bUrlsBean b2bUrls) {
        this.b2bUrls = b2bUrls;
    }

    public StartupConfcheckHostBean getCheckHost() {
        return checkHost;
    }

    public void setCheckHost(StartupConfcheckHostBean checkHost) {
        this.checkHost = checkHost;
    }

    public StartupConfImageServerBean getImageServer() {
        return imageServer;
    }

    public void setImageServer(StartupConfImageServerBean imageServer) {
        this.imageServer = imageServer;
    }
}

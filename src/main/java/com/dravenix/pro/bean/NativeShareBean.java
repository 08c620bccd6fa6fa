/*
 * Carries the text, title, URL and image values for several share targets, one field per target
 * and role, with accessors that read and write fields directly. No getter falls back to another
 * field: for example, an unset weixinFriendTitle stays null rather than taking weixinTitle. The
 * only getter that does more than return its field is getWeixinFriendContent, which turns null
 * into an empty string.
 */
package com.dravenix.pro.bean;

public class NativeShareBean {

    /**
     * Every field is a String that defaults to null. Apart from weixinFriendContent, each getter
     * returns null for any value the bean was not given, so callers must check before use.
     */
    private String smsContent;
    private String emailTitle;
    private String emailContent;
    private String weiboContent;
    private String weixinContent;
    private String weixinUrl;
    private String weixinTitle;
    private String mtimeContent;
    /**
     * imageUrl has no target prefix and is separate from mtimeImageUrl, weixinFriendImage,
     * androidEmailImageUrl and appWeiboImageUrl, so a caller that wants one image for every target
     * must choose and copy it itself.
     */
    private String imageUrl;
    private String weixinFriendTitle;
    private String mtimeImageUrl;
    private String appWeiboContent;
    private String qqWeiboContent;
    private String weixinFriendContent;
    private String weixinFriendUrl;
    private String weixinFriendImage;
    private String androidEmailContent;
    private String androidEmailImageUrl;
    private String appWeiboImageUrl;

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    public String getWeixinContent() {
        return weixinContent;
    }

    public void setWeixinContent(String weixinContent) {
        this.weixinContent = weixinContent;
    }

    public String getWeixinUrl() {
        return weixinUrl;
    }

    public void setWeixinUrl(String weixinUrl) {
        this.weixinUrl = weixinUrl;
    }

    public String getWeixinTitle() {
        return weixinTitle;
    }

    public void setWeixinTitle(String weixinTitle) {
        this.weixinTitle = weixinTitle;
    }

    public String getMtimeContent() {
        return mtimeContent;
    }

    public void setMtimeContent(String mtimeContent) {
        this.mtimeContent = mtimeContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMtimeImageUrl() {
        return mtimeImageUrl;
    }

    public void setMtimeImageUrl(String mtimeImageUrl) {
        this.mtimeImageUrl = mtimeImageUrl;
    }

    public String getWeixinFriendImage() {
        return weixinFriendImage;
    }

    public void setWeixinFriendImage(String weixinFriendImage) {
        this.weixinFriendImage = weixinFriendImage;
    }

    public String getWeixinFriendTitle() {
        return weixinFriendTitle;
    }

    public void setWeixinFriendTitle(String weixinFriendTitle) {
        this.weixinFriendTitle = weixinFriendTitle;
    }

    public String getWeixinFriendContent() {
        // Returns the stored text only when it is neither null nor empty, and otherwise returns
        // "". Since an empty value would map to "" anyway, the net effect is that null becomes "":
        // null gives "", "" gives "", and "abc" gives "abc". Callers can therefore append to or
        // measure the result without a null check.
        if (weixinFriendContent != null && !"".equals(weixinFriendContent)) {
            return weixinFriendContent;
        }
        return "";
    }

    public void setWeixinFriendContent(String weixinFriendContent) {
        this.weixinFriendContent = weixinFriendContent;
    }

    public String getWeixinFriendUrl() {
        return weixinFriendUrl;
    }

    public void setWeixinFriendUrl(String weixinFriendUrl) {
        this.weixinFriendUrl = weixinFriendUrl;
    }

    public String getQqWeiboContent() {
        return qqWeiboContent;
    }

    public void setQqWeiboContent(String qqWeiboContent) {
        this.qqWeiboContent = qqWeiboContent;
    }

    public String getAndroidEmailContent() {
        return androidEmailContent;
    }

    public void setAndroidEmailContent(String androidEmailContent) {
        this.androidEmailContent = androidEmailContent;
    }

    public String getAndroidEmailImageUrl() {
        return androidEmailImageUrl;
    }

    public void setAndroidEmailImageUrl(String androidEmailImageUrl) {
        this.androidEmailImageUrl = androidEmailImageUrl;
    }

    public String getAppWeiboContent() {
        return appWeiboContent;
    }

    public void setAppWeiboContent(String appWeiboContent) {
        this.appWeiboContent = appWeiboContent;
    }

    public String getAppWeiboImageUrl() {
        return appWeiboImageUrl;
    }

    public void setAppWeiboImageUrl(String appWeiboImageUrl) {
        this.appWeiboImageUrl = appWeiboImageUrl;
    }

    /**
     * The appWeiboVideo* fields form a set separate from appWeiboContent and appWeiboImageUrl, so
     * setting one set leaves the other untouched.
     */
    private String appWeiboVideoUrl;

    public String getAppWeiboVideoUrl() {
        return appWeiboVideoUrl;
    }

    public void setAppWeiboVideoUrl(String appWeiboVideoUrl) {
        this.appWeiboVideoUrl = appWeiboVideoUrl;
    }

    public String getAppWeiboVideoSmallImage() {
        return appWeiboVideoSmallImage;
    }

    public void setAppWeiboVideoSmallImage(String appWeiboVideoSmallImage) {
        this.appWeiboVideoSmallImage = appWeiboVideoSmallImage;
    }

    public String getAppWeiboVideoTitle() {
        return appWeiboVideoTitle;
    }

    public void setAppWeiboVideoTitle(String appWeiboVideoTitle) {
        this.appWeiboVideoTitle = appWeiboVideoTitle;
    }

    /**
     * appWeiboVideoSmallImage and appWeiboVideoTitle are declared after their accessors. Instance
     * fields are visible to methods anywhere in the class body, so this position is legal and
     * reordering changes no behaviour.
     */
    private String appWeiboVideoSmallImage;
    private String appWeiboVideoTitle;
}

/*
 * Holds a privacy policy's version, title, body and link through getters only; with no setters or
 * constructor, fields stay null unless set from outside these methods.
 */
package com.dravenix.pro.bean;

/**
 * 隐私政策（privacyPolicy.api）：版本、标题、正文与全文链接
 */
public class PricacyPolicyBean {
    private String policyVersion;
    private String title;
    private String content;
    private String url;

    public String getPolicyVersion() {
        return policyVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}

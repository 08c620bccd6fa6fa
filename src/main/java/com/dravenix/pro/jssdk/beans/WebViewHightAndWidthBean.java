package com.dravenix.pro.jssdk.beans;

/**
 * 网页宽高的 JS 调用参数。
 */
public class WebViewHightAndWidthBean {
}

package com.dravenix.pro.jssdk.beans;

/**
 * 打开票房走势的 JS 调用参数。
 */
public class BoxOfficeTrendsBean {
}

package com.dravenix.pro.bean;

/**
 * 搜索到的公司。
 */
public class SearchCompanyBean {
}

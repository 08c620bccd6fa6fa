package com.dravenix.pro.bean;

/**
 * 省份。
 */
public class ProvinceBean {
}

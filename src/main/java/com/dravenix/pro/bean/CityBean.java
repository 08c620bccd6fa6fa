package com.dravenix.pro.bean;

/**
 * 城市。
 */
public class CityBean {
}

package com.dravenix.pro.bean;

/**
 * 旧版：一张轮播图。
 */
public class SlideBean {
}

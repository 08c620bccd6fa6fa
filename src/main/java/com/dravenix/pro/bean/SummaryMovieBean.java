package com.dravenix.pro.bean;

/**
 * 周票房汇总中的一部影片。
 */
public class SummaryMovieBean {
}

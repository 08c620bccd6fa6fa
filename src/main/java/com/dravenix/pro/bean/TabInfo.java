package com.dravenix.pro.bean;

/**
 * 旧版：底部标签。
 */
public class TabInfo {
}

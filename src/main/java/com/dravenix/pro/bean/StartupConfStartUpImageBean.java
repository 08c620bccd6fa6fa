package com.dravenix.pro.bean;

/**
 * 启动配置：启动图。
 */
public class StartupConfStartUpImageBean {
}

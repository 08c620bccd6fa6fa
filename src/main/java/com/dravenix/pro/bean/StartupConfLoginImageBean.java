package com.dravenix.pro.bean;

/**
 * 启动配置：登录页图片。
 */
public class StartupConfLoginImageBean {
}

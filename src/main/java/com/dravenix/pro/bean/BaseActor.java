package com.dravenix.pro.bean;

/**
 * 演职人员的公共父类（ActorBean、WriterBean 继承它）。
 */
public class BaseActor {
}

/*
 * A filter option for the filmography list, pairing an int id with the name shown for it.
 */
package com.dravenix.pro.cn.viewbean;

/**
 * 年表筛选项（职业或类型）。
 */
public class ChroFimlBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Immutable value for one vertical pie legend row. The color is stored as an int, and value is
 * display text rather than a number.
 */
package com.library.charting.viewbean;

/**
 * 纵向饼图图例的一行：颜色、名称和数值文字。
 */
public class PieVerBean {
    private int color;
    private String label;
    private String value;

    public PieVerBean(int color, String label, String value) {
        this.color = color;
        this.label = label;
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}

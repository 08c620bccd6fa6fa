/*
 * Gives x-axis label text for a line chart by looking up the floored x value in a
 * position-to-label map, and falls back to a default text or an empty string.
 */
package com.dravenix.pro.widgets.DataAnalysisView;

import android.text.TextUtils;

import com.library.charting.components.AxisBase;
import com.library.charting.formatter.IAxisValueFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据分析折线图的 x 轴文字：按 x 取整后的位置查 map 中的时段名称（如 "2017-05"），
 * 查不到时显示默认文字（只有一个时段时设置），没有默认文字则不显示。
 */
public class LineChartXAxisValueFormatter implements IAxisValueFormatter {
    /**
     * Copied into rather than replaced, so later changes to the caller's map do not affect the
     * labels.
     */
    private Map<Integer, String> map = new HashMap<>();
    private String defaultValue;

    public LineChartXAxisValueFormatter() {
    }

    /**
     * 替换全部位置文字；null 表示清空。
     */
    public void setMap(Map<Integer, String> map) {
        this.map.clear();
        if (map != null) {
            this.map.putAll(map);
        }
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String getFormattedValue(double value, AxisBase axis) {
        // Flooring maps 2.7 and 2.0 to position 2 and -0.5 to -1; an empty label counts as
        // missing.
        String label = map.get((int) Math.floor(value));
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        return defaultValue == null ? "" : defaultValue;
    }

    @Override
    public int getDecimalDigits() {
        // Zero decimal digits, to match the whole-number positions.
        return 0;
    }
}

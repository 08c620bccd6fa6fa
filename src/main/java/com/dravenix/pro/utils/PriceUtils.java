/*
 * Converts between yuan and fen with BigDecimal and half-up rounding, and scales yuan to units of
 * 10,000 for charts.
 */
package com.dravenix.pro.utils;

import java.math.BigDecimal;

/**
 * 金额换算：分与元，图表中的票房（元）换成万元
 */
public class PriceUtils {

    /**
     * 元转分，四舍五入到整分，例如 12.34 得 1234
     */
    public static long formatPriceYuanToFen(Double yuan) {
        if (yuan == null) {
            return 0;
        }
        // BigDecimal.valueOf uses the double's decimal text, so 12.345 becomes 1234.5 and rounds
        // half-up to 1235; null gives 0.
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * 分转元，保留两位小数，例如 1250 得 "12.50"
     */
    public static String formatPriceFenToYuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 票房（元）换成图表纵轴上的万元，例如 123456 得 12.3456
     */
    public static float formatPriceToFloat(long yuan) {
        // A float keeps about seven significant digits, so large totals lose their lowest digits.
        return yuan / 10000f;
    }
}

package com.dravenix.pro.utils;

import java.math.BigDecimal;

/**
 * 金额换算：接口金额以“分”为单位。
 */
public class PriceUtils {

    /**
     * 分 → 万元（图表纵轴单位为“万”）
     */
    public static float formatPriceToFloat(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 分 → 元
     */
    public static double formatPriceFenToYuan(long fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 元 → 分
     */
    public static long formatPriceYuanToFen(Double yuan) {
        return new BigDecimal(yuan).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }
}

package com.solvitec.hs.hgc.utils;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class NumberUtils {

    /**
     * The value rounded half-up to the given number of decimals, e.g. keepDecimals(1, 2.25) is
     * "2.3" and keepDecimals(1, 5) is "5.0".
     */
    public static String keepDecimals(int decimals, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

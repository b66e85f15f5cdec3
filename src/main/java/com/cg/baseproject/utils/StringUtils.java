/*
 * Null-tolerant string checks and formatting: emptiness means null or an empty toString(), which
 * nullToBar, isAllNum and isPhone build on, and doubleKeepPoint rounds decimal text.
 */
package com.cg.baseproject.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 两个字符串是否相同，两者都为null时也算相同
     */
    public static boolean equalsStr(String str1, String str2) {
        // null equals only null; null and "" differ.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 忽略大小写比较，两者都为null时也算相同
     */
    public static boolean equalsIgnoreCaseStr(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * null或内容为空串（数字、文字等按其文字内容判断）
     */
    public static boolean isEmpty(Object str) {
        // Any object is judged by its text: Integer 0 gives "0" and is not empty, and " " is not
        // empty either.
        return str == null || str.toString().length() == 0;
    }

    public static boolean isNotEmpty(Object str) {
        return !isEmpty(str);
    }

    /**
     * 转为显示文字，为空时显示"-"
     */
    public static String nullToBar(Object str) {
        return isEmpty(str) ? "-" : str.toString();
    }

    /**
     * null转为空串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否全由数字组成（空串为否）
     */
    public static boolean isAllNum(String str) {
        return isNotEmpty(str) && Pattern.matches("[0-9]+", str);
    }

    /**
     * 是否为11位手机号（1开头）
     */
    public static boolean isPhone(String str) {
        // Pattern.matches must match the whole string, so only exactly 11 digits starting with 1
        // pass and a 12-digit string fails.
        return isNotEmpty(str) && Pattern.matches("1[0-9]{10}", str);
    }

    /**
     * 数值字符串四舍五入保留指定位数小数
     *
     * @param num   数值字符串，为空时按0计
     * @param point 小数位数
     */
    public static double doubleKeepPoint(String num, int point) {
        if (isEmpty(num)) {
            return 0;
        }
        // BigDecimal built from the text keeps the exact decimal, so ("2.345", 2) gives 2.35;
        // non-numeric text throws NumberFormatException.
        return new BigDecimal(num).setScale(point, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

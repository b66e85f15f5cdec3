/*
 * Null-tolerant list helpers: null counts as empty with size 0, and both string forms share one
 * join that writes the separator only between items.
 */
package com.cg.baseproject.utils;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 列表长度，null为0
     */
    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 用"、"连接各项，列表为空时为空串
     */
    public static String listToString(List<?> list) {
        return join(list, "、");
    }

    /**
     * 用英文逗号连接各项，列表为空时为空串
     */
    public static String listToDouHaoString(List<?> list) {
        return join(list, ",");
    }

    private static String join(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The separator goes before every item but the first, e.g. [a, b, c] gives "a、b、c"
                // with no trailing separator.
                if (i > 0) {
                    builder.append(separator);
                }
                // append(Object) writes null elements as the text "null".
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }
}

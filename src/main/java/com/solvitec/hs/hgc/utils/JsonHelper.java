package com.solvitec.hs.hgc.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 */
public class JsonHelper {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * null for a null or empty string.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * @param type the list type, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     */
    public static <T> List<T> fromJsonToList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

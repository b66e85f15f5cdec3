/*
 * Reads and writes SharedPreferences values, choosing the typed getter or putter from the runtime
 * class of the value or the default. Every call opens the named file in private mode through
 * BaseApplication.getContext(), so the singleton holds no state; its instance methods and the
 * static methods without a file name all use FILE_NAME.
 */
package com.cg.baseproject.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.cg.baseproject.BaseApplication;
import com.cg.baseproject.model.AppConfig;

/**
 * SharedPreferences存取，按默认值/存入值的类型（String、Integer、Boolean、Float、Long）读写；
 * 不指定文件时用默认文件
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = AppConfig.APP_NAME + "share_date";

    private static SharedPreferencesUtils instance;

    private SharedPreferencesUtils() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils();
        }
        return instance;
    }

    /**
     * 存入默认文件
     */
    public void set(String key, Object value) {
        setParam(FILE_NAME, key, value);
    }

    /**
     * 从默认文件读取
     */
    public Object get(String key, Object defaultValue) {
        return getParam(FILE_NAME, key, defaultValue);
    }

    private static SharedPreferences preferences(String fileName) {
        return BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean setParam(String key, Object value) {
        return setParam(FILE_NAME, key, value);
    }

    /**
     * 保存数据
     *
     * @return 是否写入成功
     */
    public static boolean setParam(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = preferences(fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, e.g. Double or String, is stored as its toString() text, so reading
            // it back needs a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static Object getParam(String key, Object defaultValue) {
        return getParam(FILE_NAME, key, defaultValue);
    }

    /**
     * 读取数据，返回值类型与默认值相同
     */
    public static Object getParam(String fileName, String key, Object defaultValue) {
        SharedPreferences sp = preferences(fileName);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // The default's type must match the stored type: reading a key saved as an Integer with a
        // String default makes SharedPreferences throw ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * 清空文件中的全部数据
     */
    public static void clear(String fileName) {
        // Removes every key in the file and returns nothing.
        preferences(fileName).edit().clear().commit();
    }
}

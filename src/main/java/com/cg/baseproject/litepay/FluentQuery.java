/*
 * Collects a raw WHERE clause with its bound arguments plus an optional offset and limit, and
 * passes them to DataHandler only when find, findFirst or count is called. The object is mutable;
 * each setter changes it and returns it for chaining.
 */
package com.cg.baseproject.litepay;

import com.cg.baseproject.litepay.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

/**
 * 链式查询：where条件、offset、limit，再用find/findFirst/count取结果
 */
public class FluentQuery {

    private String where;

    private String[] args;

    private Integer offset;

    private Integer limit;

    FluentQuery(String... conditions) {
        // conditions[0] becomes the clause and the rest its "?" values; with no conditions both
        // stay null and every row matches.
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
    }

    /**
     * 跳过的行数，需与limit同用
     */
    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    /**
     * 最多返回的行数
     */
    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    private String limitClause(Integer max) {
        if (max == null) {
            return null;
        }
        // Example: limit 10 with offset 20 gives "10 OFFSET 20"; limit 10 alone gives "10".
        return offset == null ? String.valueOf(max) : max + " OFFSET " + offset;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /**
     * @param isEager 是否同时加载一对多关联的数据
     */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataHandler.query(modelClass, where, args, null, limitClause(limit), isEager);
    }

    /**
     * 第一条符合条件的数据，没有时为null
     */
    public <T> T findFirst(Class<T> modelClass) {
        // Passes 1 as the limit, so a set offset still applies; no ORDER BY is given and
        // one-to-many data is not loaded.
        List<T> list = DataHandler.query(modelClass, where, args, null, limitClause(1), false);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        // count ignores offset and limit.
        return DataHandler.count(modelClass, where, args);
    }
}

/*
 * Static entry point to the local database. initialize stores the Context that Connector reads
 * when it opens the database; queries, deletes and batch saves delegate to DataHandler, and
 * FluentQuery builds filtered queries. Condition varargs are split the same way everywhere: the
 * first string is the clause, the rest are its bound values.
 */
package com.cg.baseproject.litepay;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cg.baseproject.litepay.crud.DataHandler;
import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.litepay.tablemanager.Connector;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 本地数据库的入口：初始化、查询、删除、批量保存
 * <p>
 * 条件参数的写法：conditions[0]为条件语句（原样放在WHERE之后），其余依次为语句中"?"的值
 */
public class LitePal {

    /**
     * Connector compares this reference with the one it opened with, so initializing with a
     * different Context makes the next access reopen the database.
     */
    private static Context sContext;

    /**
     * 初始化，须在使用数据库前调用
     */
    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 打开数据库并建立litepal.xml中的所有表
     */
    public static SQLiteDatabase getDatabase() {
        return Connector.getDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static FluentQuery offset(int value) {
        return new FluentQuery().offset(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    /**
     * @param isEager 是否同时加载一对多关联的数据
     */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return DataHandler.query(modelClass, null, null, null, null, isEager);
    }

    /**
     * id最小的一条数据，表为空时为null
     */
    public static <T> T findFirst(Class<T> modelClass) {
        // Rows are sorted by id and limited to one; one-to-many data is not loaded.
        List<T> list = DataHandler.query(modelClass, null, null, "id", "1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(Class<?> modelClass) {
        return DataHandler.count(modelClass, null, null);
    }

    /**
     * 删除符合条件的数据，不带条件时清空整张表
     *
     * @return 删除的行数
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return DataHandler.delete(modelClass, null, null);
        }
        // Example: deleteAll(User.class, "age > ?", "18") deletes with clause "age > ?" and
        // arguments {"18"}.
        return DataHandler.delete(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /**
     * 按id删除一条数据
     *
     * @return 删除的行数
     */
    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * 在一个事务中保存集合中的全部对象，集合为null或空时不做任何事
     */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        // Getting the database opens it if needed; tables for each model class are then ensured
        // before the transaction begins.
        SQLiteDatabase db = Connector.getDatabase();
        for (T model : collection) {
            Connector.ensureTable(model.getClass());
        }
        // Each save begins its own transaction nested inside this one, so the batch commits or
        // rolls back as a whole.
        db.beginTransaction();
        try {
            for (T model : collection) {
                // save returns false on any error; throwing here skips setTransactionSuccessful,
                // so endTransaction rolls back every row already saved in the batch and the
                // exception reaches the caller.
                if (!model.save()) {
                    throw new IllegalStateException("saveAll failed on " + model.getClass().getSimpleName());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 执行查询语句
     *
     * @param sql sql[0]为语句，其余依次为语句中"?"的值
     */
    public static Cursor findBySQL(String... sql) {
        // Empty input returns null instead of a Cursor; the caller must close any Cursor that is
        // returned.
        if (sql == null || sql.length == 0) {
            return null;
        }
        return Connector.getDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }
}

/*
 * Maps model classes to SQLite tables by reflection. info builds and caches each class's field
 * layout once; createTable turns it into DDL, save and update write it through ContentValues and
 * then rewrite side tables and foreign keys in saveExtras, and query rebuilds objects through
 * fromCursor and loadExtras. Every public entry point first calls Connector.ensureTable so the
 * table exists before any SQL touches it, and every write runs inside a transaction.
 */
package com.cg.baseproject.litepay.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cg.baseproject.litepay.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 模型类与数据表之间的映射及增删改查实现
 * <p>
 * 约定：表名为类名小写，列名为字段名小写，名为id的整型字段对应自增主键"id"；
 * int/long/boolean/float/double/String 类型字段（含包装类型）为普通列，boolean存0/1；
 * List&lt;上述类型&gt; 字段存入附表"表名_字段名"（列："表名_id"与字段名）；
 * List&lt;LitePalSupport子类&gt; 字段为一对多关联，外键列"表名_id"在子表中；
 * LitePalSupport子类字段为一对一关联：先保存关联对象，外键列"字段名_id"在本表中，级联查询时一并取出；
 * 其他类型的字段不存储。
 */
public final class DataHandler {

    /**
     * Cache of ModelInfo per class, read and filled only inside the synchronized info method.
     */
    private static final Map<Class<?>, ModelInfo> INFOS = new HashMap<>();

    private DataHandler() {
    }

    /**
     * 一个模型类的映射信息
     */
    static final class ModelInfo {
        /**
         * Holds the table name, idField when the class declares an integer id field (otherwise
         * null), and the four field lists that createTable, save and query iterate.
         */
        String table;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        /**
         * Collection fields of scalar elements, each kept in its own side table.
         */
        final List<Field> generics = new ArrayList<>();
        /**
         * Collection fields of LitePalSupport subclasses, linked through a foreign key in the
         * child table.
         */
        final List<Field> associations = new ArrayList<>();
        /**
         * LitePalSupport fields, linked through a foreign key column in this table.
         */
        final List<Field> singles = new ArrayList<>();
    }

    /**
     * 模型类对应的表名
     */
    public static String tableName(Class<?> modelClass) {
        // Locale.ROOT keeps the lowering independent of the device language; for example class
        // UserInfo maps to table userinfo.
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static String genericTable(ModelInfo info, Field field) {
        // Example: field tags of class Book gives side table book_tags.
        return info.table + "_" + column(field);
    }

    static synchronized ModelInfo info(Class<?> modelClass) {
        ModelInfo info = INFOS.get(modelClass);
        if (info != null) {
            return info;
        }
        info = new ModelInfo();
        info.table = tableName(modelClass);
        // Walks from the class up through its superclasses, stopping at LitePalSupport or Object,
        // so inherited model fields are mapped while baseObjId is not.
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                // Static fields and synthetic ones, such as the outer-instance reference of an
                // inner class, are not part of the row.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                // An int, long or wrapper field named id in any letter case becomes the id field
                // rather than a column, and maps onto the autoincrement id column that createTable
                // declares.
                if ("id".equalsIgnoreCase(field.getName()) && (type == int.class || type == long.class
                        || type == Integer.class || type == Long.class)) {
                    info.idField = field;
                } else if (sqlType(type) != null) {
                    info.columns.add(field);
                } else if (LitePalSupport.class.isAssignableFrom(type)) {
                    info.singles.add(field);
                } else if (Collection.class.isAssignableFrom(type)) {
                    // A collection whose element is neither scalar nor a model, or whose element
                    // type is unknown, is skipped.
                    Class<?> element = elementType(field);
                    if (element != null && sqlType(element) != null) {
                        info.generics.add(field);
                    } else if (element != null && LitePalSupport.class.isAssignableFrom(element)) {
                        info.associations.add(field);
                    }
                }
            }
        }
        INFOS.put(modelClass, info);
        return info;
    }

    /**
     * Returns the first type argument when it is a plain class; a raw List, a wildcard such as
     * List<? extends Book> or a nested List<List<String>> yields null.
     */
    private static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    /**
     * Only int, long, boolean, float, double, their wrappers and String have a column type; byte,
     * short, char and all other types give null.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class
                || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class) {
            return "text";
        }
        return null;
    }

    /**
     * Booleans become 1 or 0, float and double are stored as double, other numbers as long, and
     * any remaining object as its toString text; a null value writes SQL NULL.
     */
    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1L : 0L);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        // A NULL column returns null; fromCursor then leaves primitive fields at their defaults.
        if (cursor.isNull(index)) {
            return null;
        }
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        // String fields and any other type fall through to the text value.
        return cursor.getString(index);
    }

    private static Set<String> existingColumns(SQLiteDatabase db, String table) {
        Set<String> set = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getString(1).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        return set;
    }

    private static void addColumnIfMissing(SQLiteDatabase db, String table, String column, String type) {
        if (!existingColumns(db, table).contains(column)) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type);
        }
    }

    /**
     * 建表（已存在时补上缺少的列），并建立附表和关联的外键列
     */
    public static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        ModelInfo info = info(modelClass);
        // The id column is always declared as the autoincrement primary key; scalar fields follow
        // with their mapped types.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.table)
                .append(" (id integer primary key autoincrement");
        for (Field field : info.columns) {
            sql.append(", ").append(column(field)).append(" ").append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(")").toString());
        // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so fields added to the
        // class since it was created are appended with ALTER TABLE; columns are never dropped or
        // retyped.
        Set<String> existing = existingColumns(db, info.table);
        for (Field field : info.columns) {
            if (!existing.contains(column(field))) {
                db.execSQL("ALTER TABLE " + info.table + " ADD COLUMN " + column(field) + " " + sqlType(field.getType()));
            }
        }
        for (Field field : info.generics) {
            // Example: Book with List<String> tags gives side table book_tags(book_id integer,
            // tags text), one row per element.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + genericTable(info, field) + " (" + info.table + "_id integer, "
                    + column(field) + " " + sqlType(elementType(field)) + ")");
        }
        for (Field field : info.associations) {
            Class<?> child = elementType(field);
            // The child table must exist before its foreign key column can be added, so it is
            // ensured first.
            Connector.ensureTable(child);
            // Example: Book with List<Chapter> adds column book_id to table chapter.
            addColumnIfMissing(db, tableName(child), info.table + "_id", "integer");
        }
        for (Field field : info.singles) {
            // Example: Book with an Author field adds column author_id to table book.
            addColumnIfMissing(db, info.table, column(field) + "_id", "integer");
        }
    }

    /**
     * Builds the row from scalar fields plus one-to-one keys; id is never included, so an insert
     * gets a fresh autoincrement value.
     */
    private static ContentValues values(ModelInfo info, Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : info.columns) {
            put(values, column(field), field.get(model));
        }
        for (Field field : info.singles) {
            Object child = field.get(model);
            // A saved child (baseObjId above 0) writes its id and a null child clears the key; an
            // unsaved child leaves the key out, so an update keeps the previous link.
            if (child instanceof LitePalSupport && ((LitePalSupport) child).baseObjId > 0) {
                values.put(column(field) + "_id", ((LitePalSupport) child).baseObjId);
            } else if (child == null) {
                values.putNull(column(field) + "_id");
            }
        }
        return values;
    }

    private static void setId(ModelInfo info, LitePalSupport model, long id) throws IllegalAccessException {
        model.baseObjId = id;
        if (info.idField != null) {
            Class<?> t = info.idField.getType();
            // The row id is stored in baseObjId and mirrored into the model's id field, narrowed
            // to int when that field is int or Integer.
            info.idField.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }
    }

    /**
     * Side tables are replaced, not merged: all rows for this owner are deleted and one row per
     * element is inserted in collection order, so a null collection leaves no rows for this owner.
     */
    private static void saveExtras(SQLiteDatabase db, ModelInfo info, Object model, long id) throws IllegalAccessException {
        String[] idArg = {String.valueOf(id)};
        for (Field field : info.generics) {
            String table = genericTable(info, field);
            db.delete(table, info.table + "_id = ?", idArg);
            Collection<?> collection = (Collection<?>) field.get(model);
            if (collection != null) {
                for (Object item : collection) {
                    ContentValues values = new ContentValues();
                    values.put(info.table + "_id", id);
                    put(values, column(field), item);
                    db.insertOrThrow(table, null, values);
                }
            }
        }
        for (Field field : info.associations) {
            Collection<?> collection = (Collection<?>) field.get(model);
            // A null one-to-many collection leaves existing child links alone.
            if (collection == null) {
                continue;
            }
            // A non-null collection first unlinks every child pointing at this owner, then links
            // each listed child that has been saved; unsaved children stay unlinked.
            ContentValues cleared = new ContentValues();
            cleared.putNull(info.table + "_id");
            db.update(tableName(elementType(field)), cleared, info.table + "_id = ?", idArg);
            for (Object item : collection) {
                if (item instanceof LitePalSupport && ((LitePalSupport) item).baseObjId > 0) {
                    ContentValues values = new ContentValues();
                    values.put(info.table + "_id", id);
                    db.update(tableName(item.getClass()), values, "id = ?",
                            new String[]{String.valueOf(((LitePalSupport) item).baseObjId)});
                }
            }
        }
    }

    /**
     * 保存：未保存过的对象插入新行并回填id，已保存过的对象更新其所在行
     */
    static void save(LitePalSupport model) throws IllegalAccessException {
        SQLiteDatabase db = Connector.getDatabase();
        Connector.ensureTable(model.getClass());
        ModelInfo info = info(model.getClass());
        db.beginTransaction();
        try {
            if (model.baseObjId > 0) {
                doUpdate(db, info, model, model.baseObjId);
            } else {
                // Passing "id" as the null-column hack lets a model with no scalar or one-to-one
                // values still insert a row.
                long id = db.insertOrThrow(info.table, "id", values(info, model));
                // With the id assigned, later save calls on this object update this row instead of
                // inserting.
                setId(info, model, id);
                saveExtras(db, info, model, id);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static int doUpdate(SQLiteDatabase db, ModelInfo info, Object model, long id) throws IllegalAccessException {
        ContentValues values = values(info, model);
        // Android rejects an update with empty values, so when the model yields none a count
        // confirms the row exists; either way rows is 0 when no row has this id.
        int rows = values.size() == 0 ? count(model.getClass(), "id = ?", new String[]{String.valueOf(id)})
                : db.update(info.table, values, "id = ?", new String[]{String.valueOf(id)});
        // Side tables are rewritten only when the target row exists.
        if (rows > 0) {
            saveExtras(db, info, model, id);
        }
        return rows;
    }

    /**
     * 用对象的全部字段值更新指定id的行
     *
     * @return 更新的行数
     */
    static int update(LitePalSupport model, long id) {
        SQLiteDatabase db = Connector.getDatabase();
        Connector.ensureTable(model.getClass());
        db.beginTransaction();
        try {
            int rows = doUpdate(db, info(model.getClass()), model, id);
            db.setTransactionSuccessful();
            return rows;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询
     *
     * @param where   条件语句，原样拼接在WHERE之后，可为null
     * @param args    条件中"?"对应的参数
     * @param orderBy 排序列，可为null
     * @param limit   如"10"或"10 OFFSET 20"，可为null
     * @param isEager 是否同时加载一对多关联的数据
     */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy, String limit,
                                    boolean isEager) {
        SQLiteDatabase db = Connector.getDatabase();
        Connector.ensureTable(modelClass);
        ModelInfo info = info(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.table);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> list = new ArrayList<>();
        // All rows are read and the cursor is closed before loadExtras runs its own queries for
        // each model.
        try {
            Cursor cursor = db.rawQuery(sql.toString(), args);
            try {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor, modelClass, info));
                }
            } finally {
                cursor.close();
            }
            for (T model : list) {
                loadExtras(db, info, model, isEager);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Needs a no-argument constructor of any visibility. Columns missing from the result are
     * skipped, and SQL NULL is written only into reference fields, so a primitive keeps its
     * default.
     */
    private static <T> T fromCursor(Cursor cursor, Class<T> modelClass, ModelInfo info) throws ReflectiveOperationException {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (Field field : info.columns) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0) {
                continue;
            }
            Object value = read(cursor, index, field.getType());
            if (value != null || !field.getType().isPrimitive()) {
                field.set(model, value);
            }
        }
        int idIndex = cursor.getColumnIndex("id");
        // A queried object thus carries its row id, and saving it again updates rather than
        // inserts.
        if (idIndex >= 0 && model instanceof LitePalSupport) {
            setId(info, (LitePalSupport) model, cursor.getLong(idIndex));
        }
        return model;
    }

    private static void loadExtras(SQLiteDatabase db, ModelInfo info, Object model, boolean isEager)
            throws ReflectiveOperationException {
        // Without LitePalSupport there is no row id, so nothing extra is loaded.
        if (!(model instanceof LitePalSupport)) {
            return;
        }
        String[] idArg = {String.valueOf(((LitePalSupport) model).baseObjId)};
        // Scalar lists are loaded on every query, eager or not, as an ArrayList in insertion order
        // via rowid.
        for (Field field : info.generics) {
            List<Object> list = new ArrayList<>();
            Class<?> element = elementType(field);
            Cursor cursor = db.rawQuery("SELECT " + column(field) + " FROM " + genericTable(info, field) + " WHERE "
                    + info.table + "_id = ? ORDER BY rowid", idArg);
            try {
                while (cursor.moveToNext()) {
                    list.add(read(cursor, 0, element));
                }
            } finally {
                cursor.close();
            }
            field.set(model, list);
        }
        if (isEager) {
            for (Field field : info.associations) {
                // Children are queried by the foreign key with isEager false, so eager loading
                // reaches one level only.
                field.set(model, query(elementType(field), info.table + "_id = ?", idArg, null, null, false));
            }
            for (Field field : info.singles) {
                // The one-to-one key is read back from this row; a NULL key leaves the field
                // unchanged, while a key whose row no longer exists sets it to null.
                Cursor cursor = db.rawQuery("SELECT " + column(field) + "_id FROM " + info.table + " WHERE id = ?", idArg);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        List<?> list = query(field.getType(), "id = ?", new String[]{cursor.getString(0)}, null, null, false);
                        field.set(model, list.isEmpty() ? null : list.get(0));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 符合条件的行数
     */
    public static int count(Class<?> modelClass, String where, String[] args) {
        SQLiteDatabase db = Connector.getDatabase();
        Connector.ensureTable(modelClass);
        // where is appended verbatim; a null where counts the whole table.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName(modelClass)
                + (where == null ? "" : " WHERE " + where), args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 删除符合条件的行及其附表数据
     *
     * @return 删除的行数
     */
    public static int delete(Class<?> modelClass, String where, String[] args) {
        SQLiteDatabase db = Connector.getDatabase();
        Connector.ensureTable(modelClass);
        ModelInfo info = info(modelClass);
        db.beginTransaction();
        try {
            // Side-table rows are deleted first because the subquery finds owners in the main
            // table, which would already be gone after the main delete.
            for (Field field : info.generics) {
                if (where == null) {
                    db.delete(genericTable(info, field), null, null);
                } else {
                    db.delete(genericTable(info, field), info.table + "_id IN (SELECT id FROM " + info.table
                            + " WHERE " + where + ")", args);
                }
            }
            // The clause "1" deletes every row while still returning the number of rows deleted.
            int rows = db.delete(info.table, where == null ? "1" : where, args);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Owns one shared SQLiteDatabase. getDatabase returns it without locking while it is open for the
 * current LitePal Context; otherwise open, under the class lock, reads assets/litepal.xml, closes
 * any old database, opens the named file and ensures a table for each mapped class. ensureTable
 * records the classes whose tables exist in the current database, and open clears that record.
 */
package com.cg.baseproject.litepay.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.litepay.crud.DataHandler;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据库连接：按assets/litepal.xml（dbname、version、mapping列表）打开数据库并建立所有映射表
 */
public class Connector {

    private static final String CONFIG = "litepal.xml";

    private static volatile SQLiteDatabase database;

    /**
     * 打开database时LitePal的Context
     */
    private static volatile Context openedContext;

    /**
     * A concurrent set, so the unlocked check in ensureTable can read it while another thread adds
     * to it.
     */
    private static final Set<Class<?>> tables = Collections.newSetFromMap(new ConcurrentHashMap<Class<?>, Boolean>());

    /**
     * 获取可读写的数据库，首次调用时打开数据库并建表；被关闭（close）后或重新initialize后再次调用时重新打开
     */
    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase db = database;
        // The Context is compared by reference, so LitePal.initialize with another Context object
        // triggers a reopen.
        return db != null && db.isOpen() && openedContext == LitePal.getContext() ? db : open();
    }

    private static synchronized SQLiteDatabase open() {
        Context context = LitePal.getContext();
        // Repeats the check under the lock, so threads that raced past getDatabase open the
        // database only once.
        if (database != null && database.isOpen() && openedContext == context) {
            return database;
        }
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
        // Tables recorded for the old database may not exist in the new file, so the record starts
        // empty.
        tables.clear();
        String dbName = null;
        int version = 1;
        List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CONFIG)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only start tags are inspected; a repeated dbname or version tag overwrites the
            // earlier one, and each mapping tag adds a class name.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    classNames.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/" + CONFIG, e);
        }
        if (dbName == null) {
            throw new IllegalStateException("dbname is missing in assets/" + CONFIG);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        // Both callbacks are empty: tables and columns come from ensureTable after opening, so the
        // version number alone changes no table.
        database = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // 表结构在打开后逐表对照补齐
            }
        }.getWritableDatabase();
        // openedContext is set before tables are ensured because ensureTable calls getDatabase;
        // without it that call would fail the check and reopen the database recursively.
        openedContext = context;
        // All mapped tables are created in one transaction; a mapping class that cannot be found
        // is logged and skipped.
        database.beginTransaction();
        try {
            for (String name : classNames) {
                try {
                    ensureTable(Class.forName(name));
                } catch (ClassNotFoundException e) {
                    Log.w("LitePal", "mapping class not found: " + name);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return database;
    }

    /**
     * 确保模型类对应的表已建立
     */
    public static void ensureTable(Class<?> modelClass) {
        // Fast path without the lock; the check is repeated under the same lock that open uses, so
        // table creation never interleaves with a reopen.
        if (tables.contains(modelClass)) {
            return;
        }
        synchronized (Connector.class) {
            if (!tables.contains(modelClass)) {
                DataHandler.createTable(getDatabase(), modelClass);
                // The class is recorded only after createTable returns, so a failed creation is
                // retried on the next call.
                tables.add(modelClass);
            }
        }
    }
}

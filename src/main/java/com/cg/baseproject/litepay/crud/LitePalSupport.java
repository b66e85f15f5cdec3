/*
 * Base class for models: it keeps the row id in baseObjId and routes save, update and delete
 * through DataHandler and LitePal. A positive baseObjId marks an object as stored; save and query
 * set it and delete resets it to 0, which decides whether the next save inserts or updates.
 */
package com.cg.baseproject.litepay.crud;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import com.cg.baseproject.litepay.LitePal;

/**
 * 数据表模型的基类，子类的字段即表的列（规则见{@link DataHandler}）
 */
public class LitePalSupport {

    /**
     * 对象在表中的id，未保存时为0
     */
    long baseObjId;

    /**
     * 保存对象：未保存过的插入新行（并把新id写入id字段），已保存过的更新原行
     *
     * @return 是否成功
     */
    public boolean save() {
        // Any exception, including SQL constraint errors, is logged and turned into false.
        try {
            DataHandler.save(this);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    /**
     * 用当前对象的全部字段值更新指定id的行
     *
     * @param id 行id
     * @return 更新的行数
     */
    public int update(long id) {
        return DataHandler.update(this, id);
    }

    /**
     * 同{@link #update(long)}，供Kotlin以Int类型的id调用（Kotlin不会把Int自动转成Long）
     */
    public int update(int id) {
        return update((long) id);
    }

    /**
     * 保存或更新：id对应的行存在时更新该行，否则作为新行保存
     *
     * @param id 行id，0表示新数据
     * @return 是否成功
     */
    public boolean saveAndUpdata(long id) {
        try {
            // An id of 0 or below, or an update touching no row, falls through to insert. Example:
            // id 7 with no row 7 inserts this object under a new id.
            if (id > 0 && update(id) > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("LitePal", "update " + getClass().getSimpleName() + " failed", e);
            return false;
        }
        // Resetting baseObjId forces an insert even if this object was loaded or saved before.
        baseObjId = 0;
        return save();
    }

    /**
     * 把字段置为类型默认值（null、0、false），下次{@link #update(long)}时该列随之写回默认值
     *
     * @param fieldName 字段名
     */
    public void setToDefault(String fieldName) {
        // Searches the class and its superclasses below LitePalSupport; an unknown name leaves
        // every field unchanged.
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Class<?> type = field.getType();
                // A one-element array of the primitive type holds its default, giving 0, false or
                // the zero char.
                field.set(this, type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null);
                return;
            } catch (NoSuchFieldException e) {
                // 字段在父类中
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * 删除对象所在的行
     *
     * @return 删除的行数，未保存过的对象为0
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // Goes through LitePal.delete, so side-table rows for this id are removed as well;
        // resetting baseObjId makes a later save insert anew.
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}

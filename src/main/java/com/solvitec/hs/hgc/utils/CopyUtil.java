package com.solvitec.hs.hgc.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies an object into another class by field name: every public field of the target that the
 * source has under the same name with an assignable type gets the source's value (a shallow
 * copy). Other fields keep the target's defaults.
 */
public class CopyUtil {

    public static <T> T copyObject(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        try {
            T target = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Field sourceField;
                try {
                    sourceField = source.getClass().getField(field.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (!Modifier.isStatic(sourceField.getModifiers()) && isAssignable(field.getType(), sourceField.getType())) {
                    field.set(target, sourceField.get(source));
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("无法复制为 " + clazz.getName(), e);
        }
    }

    /**
     * Each element copied with copyObject, in order; an empty list for null.
     */
    public static <T> List<T> copyList(List<?> sourceList, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (sourceList != null) {
            for (Object source : sourceList) {
                result.add(copyObject(source, clazz));
            }
        }
        return result;
    }

    private static boolean isAssignable(Class<?> targetType, Class<?> sourceType) {
        return targetType.isAssignableFrom(sourceType);
    }
}

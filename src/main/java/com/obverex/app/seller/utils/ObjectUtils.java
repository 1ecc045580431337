package com.obverex.app.seller.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reflection checks on beans.
 */
public class ObjectUtils {

    /**
     * True when the object is null or none of its own instance fields is set.
     */
    public static boolean allFieldIsNULL(Object object) {
        if (object == null) {
            return true;
        }
        try {
            // Only fields declared on the class itself count, not inherited ones.
            for (Field field : object.getClass().getDeclaredFields()) {
                // Static and synthetic fields, such as an inner class's outer-instance reference,
                // do not count.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                // Primitive fields box to non-null, so a bean with any primitive field is never
                // all-null.
                if (field.get(object) != null) {
                    return false;
                }
            }
        } catch (IllegalAccessException e) {
            // A field that cannot be read counts as set.
            return false;
        }
        return true;
    }
}

package com.framework.component.util;

import java.lang.reflect.Field;

/**
 * Reads and writes a declared field of a class, private ones included; static fields take any
 * object.
 */
public class ReflectUtils {

    public static Object getField(Class<?> cls, Object obj, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static void setField(Class<?> cls, Object obj, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(obj, value);
    }
}

/*
 * Both public methods pass a platform class name and field name to clearStaticArray, which reaches
 * the private static array by reflection and sets every slot to null; any failure is swallowed, so
 * the calls do nothing where the class or field is missing.
 */
package com.framework.component.util;

import java.lang.reflect.Field;

/**
 * Clears static text caches of the framework that keep views of finished activities.
 */
public class MemoryLeakUtils {

    public static void clearTextLineCache() {
        clearStaticArray("android.text.TextLine", "sCached");
    }

    public static void clearMeasuredTextCache() {
        clearStaticArray("android.text.MeasuredText", "sCached");
    }

    private static void clearStaticArray(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            // The field is static, so no instance is passed.
            Object cache = field.get(null);
            if (cache instanceof Object[]) {
                Object[] array = (Object[]) cache;
                synchronized (cache) {
                    for (int i = 0; i < array.length; i++) {
                        array[i] = null;
                    }
                }
            }
        } catch (Throwable ignored) {
            // Not on this Android version.
        }
    }
}

/*
 * Binds annotated view fields by reflection: mapViews walks the target's class chain up to Object,
 * looks each @ViewMapping id up under root, and writes the found view into the field.
 */
package com.torneza.common.viewmap;

import android.view.View;

import java.lang.reflect.Field;

/** Sets each @ViewMapping field of target (and of its superclasses) to the view with that id in root. */
public final class ViewMappingUtil {

    private ViewMappingUtil() {
    }

    public static void mapViews(Object target, View root) {
        // Walking the superclasses lets a subclass keep its parent's mapped fields, since
        // getDeclaredFields sees one class only.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewMapping mapping = field.getAnnotation(ViewMapping.class);
                if (mapping == null) {
                    continue;
                }
                View view = root.findViewById(mapping.id());
                // An id not found under root leaves the field as it was instead of setting it to
                // null.
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + field, e);
                }
            }
        }
    }
}

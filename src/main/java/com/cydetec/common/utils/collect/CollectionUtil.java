/*
 * Emptiness checks for collections and maps in which null counts as empty; each isNotEmpty is the
 * negation of the matching isEmpty, so isNotEmpty(null) is false.
 */
package com.cydetec.common.utils.collect;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空工具
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}

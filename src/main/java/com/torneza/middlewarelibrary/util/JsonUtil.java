package com.torneza.middlewarelibrary.util;

import com.cydetec.common.utils.json.JsonTools;

import java.lang.reflect.Type;

/**
 * Gson conversion that answers null instead of throwing on bad JSON: the host's name for
 * {@link JsonTools}.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JsonTools.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JsonTools.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonTools.fromJson(json, type);
    }
}

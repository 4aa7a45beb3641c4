/*
 * Serializes objects and parses JSON through one shared Gson instance. Both fromJson overloads
 * catch JsonSyntaxException and return null, so a null result may also mean the text was
 * malformed.
 */
package com.cydetec.common.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson序列化工具；解析失败时返回null而不抛出异常
 */
public final class JsonTools {

    private static final Gson GSON = new Gson();

    private JsonTools() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The Type overload is for generic targets such as a list of some class, which the Class
     * overload can't express.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

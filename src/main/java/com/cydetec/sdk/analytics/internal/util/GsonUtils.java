/*
 * Shares one Gson instance, configured to serialize null fields and created by a holder class on
 * first use. It wraps that instance in helpers for JSON strings, objects and JsonElement trees,
 * plus a copy and a merge for JsonObject trees.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtils {

    //-------------------------- Start Constructors ---------------------------//

    private GsonUtils() {
    }

    //--------------------------- End Constructors ----------------------------//

    //------------------------- Start Public Methods --------------------------//

    public static Gson getGsonInstance() {
        // Reading GsonInstanceHolder's field triggers that class's initialization, which the JVM
        // performs once and thread-safely.
        return GsonInstanceHolder.sInstance;
    }

    public static String toJsonString(Object obj) {
        return GsonInstanceHolder.sInstance.toJson(obj);
    }

    @Nullable
    public static <T> T toObject(@Nullable String json, Class<T> clazz) {
        // Null or "" returns null without calling Gson.
        return TextUtils.isEmpty(json) ?
                null : GsonInstanceHolder.sInstance.fromJson(json, clazz);
    }

    /**
     * 通过序列化再反序列化复制数据
     *
     * @param object 待复制的数据
     * @param <T>    数据类型
     * @return 复制后的数据
     */
    @Nullable
    public static <T extends JsonElement> T deepCopy(@Nullable T object) {
        // Serializes to a string and parses it back into the runtime class, producing a new tree
        // that shares no elements with the input; the cast is unchecked.
        return object == null ? null :
                (T) GsonInstanceHolder.sInstance.fromJson(toJsonString(object), object.getClass());
    }

    public static boolean isEmpty(@Nullable JsonObject jsonObject) {
        return jsonObject == null || jsonObject.entrySet().isEmpty();
    }

    /**
     * 合并两个JsonObject对象。
     * 如果两个JsonObject中key相同，data重复将会被覆盖。
     * 任意一个JsonObject为null的时候返回另一个值。
     */
    @Nullable
    public static JsonObject combineJsonObject(@Nullable JsonObject jsonBean, @Nullable JsonObject data) {
        // When one side is null, the other instance itself is returned, not a copy. Otherwise a
        // new object receives jsonBean's entries and then data's, so {a:1,b:2} merged with {b:3}
        // gives {a:1,b:3}. The element values are shared with the inputs.
        JsonObject combineData = data;
        if (jsonBean != null) {
            if (data == null) {
                combineData = jsonBean;
            } else {
                combineData = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : jsonBean.entrySet()) {
                    combineData.add(entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                    combineData.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return combineData;
    }

    /**
     * Unlike toObject, no empty check is made before parsing.
     */
    public static <T> T jsonObjectToBean(JsonElement jsonObject, Class<T> clazz) {
        return GsonInstanceHolder.sInstance.fromJson(jsonObject, clazz);
    }

    public static <T> T jsonObjectToBean(JsonElement jsonObject, Type type) {
        return GsonInstanceHolder.sInstance.fromJson(jsonObject, type);
    }

    private static class GsonInstanceHolder {
        static Gson sInstance = new GsonBuilder().serializeNulls().create();

        private GsonInstanceHolder() {
        }
    }

}

/*
 * Converts between JSON text and Java lists with fastjson; a null or empty string given to
 * parseList yields a new empty list without parsing.
 */
package com.framework.component.module.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonConverter {


    public static String toJson(List objectList) {
        return JSON.toJSONString(objectList);
    }

    public static <T> List<T> parseList(String json,Class<T> clazz){
        return TextUtils.isEmpty(json)?new ArrayList<T>():JSON.parseArray(json, clazz);
    }

}

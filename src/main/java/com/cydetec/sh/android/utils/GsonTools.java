package com.cydetec.sh.android.utils;

import com.google.gson.Gson;

/** JSON text of an object. */
public class GsonTools {

    public static String createGsonString(Object object) {
        return new Gson().toJson(object);
    }
}

/*
 * Reads and writes String, int, boolean and JSON-serialized object values in the app's private
 * SharedPreferences files through one shared instance. Each call opens the file by name from the
 * Application returned by APPConfigHelper, so that helper must hold the application before any
 * call. Short overloads pass an empty suffix and, for puts, apply=true down to a five-argument
 * form. That form appends the suffix to the key, then writes with apply or commit. Object values
 * use a different layout: the key and suffix go into the file name, and the entry inside is keyed
 * by the bare key.
 */
package com.torneza.middlewarelibrary.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.JsonUtil;

public class LjSpHelper {

    /**
     * Holder idiom: instance is built when getInstance first touches this nested class. JVM class
     * initialization makes that creation happen once without explicit locking.
     */
    private static class SingletonHolder{

        static LjSpHelper instance = new LjSpHelper();
    }

    public static LjSpHelper getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Package-private, so code in this package can build extra instances. They still see the same
     * data, because every value lives in the SharedPreferences files.
     */
    LjSpHelper(){

    }

    private SharedPreferences getPreferences(String nameSp) {
        return APPConfigHelper.getApplication().getSharedPreferences(nameSp, Context.MODE_PRIVATE);
    }

    public String getString(String name, String key) {
        return getString(name, key, "");
    }

    public void putString(String name, String key, String value) {
        putString(name, key, value, true);
    }

    public void putString(String name, String key, String value, boolean isApply) {
        putString(name, key, value, "", isApply);
    }

    /**
     * A non-empty suffix is appended to the key: key "last_name" with suffix "_7" reads entry
     * "last_name_7". An empty or null suffix leaves the key as is. A missing entry yields "".
     */
    public String getString(String name, String key, String flexibilitySuffix) {
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        return getPreferences(name).getString(key, "");
    }

    public void putString(String name, String key, String value, String flexibilitySuffix) {
        putString(name, key, value, flexibilitySuffix, true);
    }

    public void putString(String name, String key, String value, String flexibilitySuffix, boolean isApply) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        // apply queues the write and returns at once. commit writes synchronously on the calling
        // thread, and its success result is dropped here.
        if (isApply) {
            editor.putString(key, value).apply();
        } else {
            editor.putString(key, value).commit();
        }
    }

    public int getInt(String name, String key) {
        return getInt(name, key, "");
    }

    public void putInt(String name, String key, int value) {
        putInt(name, key, value, true);
    }


    public void putInt(String name, String key, int value, boolean isApply) {
        putInt(name, key, value, "", isApply);
    }

    public int getInt(String name, String key, String flexibilitySuffix) {
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        // A missing entry yields 0, so a stored 0 and an absent entry look the same to callers.
        return getPreferences(name).getInt(key, 0);
    }

    public void putInt(String name, String key, int value, String flexibilitySuffix) {
        putInt(name, key, value, flexibilitySuffix, true);
    }

    public void putInt(String name, String key, int value, String flexibilitySuffix, boolean isApply) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        if (isApply) {
            editor.putInt(key, value).apply();
        } else {
            editor.putInt(key, value).commit();
        }
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return getBoolean(name, key, "", defValue);
    }

    public void putBoolean(String name, String key, boolean value) {
        putBoolean(name, key, value, true);
    }

    public void putBoolean(String name, String key, boolean value, boolean isApply) {
        putBoolean(name, key, value, "", isApply);
    }

    public boolean getBoolean(String name, String key, String flexibilitySuffix, boolean defValue) {
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        return getPreferences(name).getBoolean(key, defValue);
    }

    public void putBoolean(String name, String key, boolean value, String flexibilitySuffix) {
        putBoolean(name, key, value, flexibilitySuffix, true);

    }

    public void putBoolean(String name, String key, boolean value, String flexibilitySuffix, boolean isApply) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            key += flexibilitySuffix;
        }
        if (isApply) {
            editor.putBoolean(key, value).apply();
        } else {
            editor.putBoolean(key, value).commit();
        }
    }

    public <T> T getObject(String name, String key, Class<T> clazz) {
        return getObject(name, key, "", clazz);
    }

    public void putObject(String name, String key, Object value) {
        putObject(name, key, "", value);
    }

    /**
     * Example: name "module_eval_v2", key "last_request_info" and no suffix open file
     * "module_eval_v2last_request_info" and read its "last_request_info" entry, then parse that
     * JSON into clazz. So getString with the same name and key never sees this value.
     */
    public <T> T getObject(String name, String key, String flexibilitySuffix, Class<T> clazz) {
        String wholeName = name + key;
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            wholeName += flexibilitySuffix;
        }
        return DataUtil.fromJson(getPreferences(wholeName).getString(key, ""), clazz);
    }

    public void putObject(String name, String key, String flexibilitySuffix, Object value) {
        String wholeName = name + key;
        if (!TextUtils.isEmpty(flexibilitySuffix)) {
            wholeName += flexibilitySuffix;
        }
        // Always uses apply, unlike the primitive puts, which can commit.
        getPreferences(wholeName).edit().putString(key, JsonUtil.toJson(value)).apply();
    }
}

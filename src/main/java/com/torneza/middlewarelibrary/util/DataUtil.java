/*
 * Converts between JSON text and objects. Single objects and typed lists go through the shared
 * Gson instance, while parseList uses fastjson. The fromJson and parseList paths first pass the
 * text through Tools.uncompress, and the asset readers feed their UTF-8 text into those same
 * paths. fromJsonList and toJson use Gson directly.
 */
package com.torneza.middlewarelibrary.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

public class DataUtil {
	private static final String tag = DataUtil.class.getSimpleName();
	public static Gson gson;


	static {
		gson = new Gson();
	}


	public static <T> T fromJson(String data, Class<T> clasz) {

		T result;
		try {
			// Any failure in uncompressing or parsing is logged and becomes null rather than an
			// exception.
			String uncompress = Tools.uncompress(data);
			result = gson.fromJson(uncompress, clasz);
		} catch (Exception e) {
			LjLogUtil.error(tag, "getData error msg is " + e.getMessage());
			result = null;
		}
		return result;
	}


	public static <T> List<T> parseList(String data, Class<T> clz) {
		List<T> list = null;
		try {
			// Empty or null text, and any parse failure, leave the result null rather than an
			// empty list.
			if (!TextUtils.isEmpty(data))
				list = JSON.parseArray(Tools.uncompress(data), clz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static <T> T fromAsset(Class<T> clasz, String assetName) {
		T result = null;
		try {

			byte[] data = Tools.readBytes(UIUtils.getAssets().open(assetName));
			result = fromJson(new String(data, "utf-8"), clasz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;

	}

	public static JsonObject jsonObjectFromAsset(String assetName) {
		JsonObject result = null;
		try {

			byte[] data = Tools.readBytes(UIUtils.getAssets().open(assetName));
			result = fromJson(new String(data, "utf-8"), JsonObject.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;

	}

	public static <T> List<T> listFromAsset(Class<T> clz, String assetName) {
		List<T> list = null;
		try {

			byte[] data = Tools.readBytes(UIUtils.getAssets().open(assetName));
			list = parseList(new String(data, "utf-8"), clz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

    public static String toJson(Object smallHouse) {
        return gson.toJson(smallHouse);
    }

	/** A JSON array of the class's objects, or null. */
	public static <T> List<T> fromJsonList(String data, Class<T> clz) {
		try {
			// TypeToken.getParameterized builds List<clz> at runtime, so Gson creates elements of
			// clz instead of generic maps.
			return gson.fromJson(data, com.google.gson.reflect.TypeToken.getParameterized(List.class, clz).getType());
		} catch (Exception e) {
			LjLogUtil.error(tag, "fromJsonList error msg is " + e.getMessage());
			return null;
		}
	}

	/** Texts joined with commas; a list of objects as a JSON array. "" for an empty list. */
	public static String listToString(List<?> list) {
		if (list == null || list.isEmpty()) {
			return "";
		}
		// Only the first element decides the format: ["a","b"] gives "a,b", while a list starting
		// with an object becomes a JSON array.
		if (list.get(0) instanceof CharSequence) {
			return TextUtils.join(",", list);
		}
		return gson.toJson(list);
	}
}

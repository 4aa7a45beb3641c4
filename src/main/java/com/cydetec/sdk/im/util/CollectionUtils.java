/*
 * Static helpers for null-tolerant emptiness checks, for converting between string lists and
 * comma-separated text, and for removing duplicate strings.
 */
package com.cydetec.sdk.im.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 将List 转为以英文逗号间隔的字符串
     */
    public static String stringListToString(List<String> strList) {

        // Stays null for a null or empty list, so callers get null rather than an empty string;
        // for [a, b, c] a comma follows every element but the last, giving a,b,c.
        String result = null;
        if (!isEmpty(strList)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0, size = strList.size(); i < size; i++) {
                String str = strList.get(i);
                stringBuffer.append(str);
                if (i != strList.size() - 1) {
                    stringBuffer.append(",");
                }
            }
            result = stringBuffer.toString();
        }
        return result;
    }

    /**
     * 将String的按照英文逗号转为List
     */
    public static List<String> stringToStringList(String str) {
        List<String> list = null;
        // Null or empty input yields null; otherwise split drops trailing empty pieces, so a,b,
        // gives [a, b].
        if (!TextUtils.isEmpty(str)) {
            list = new ArrayList<>();
            if (str.contains(",")) {
                list.addAll(Arrays.asList(str.split(",")));
            } else {
                list.add(str);
            }
        }
        return list;
    }

    public static List<String> removeDuplicate(List<String> list) {
        // Changes and returns the list passed in; after clearing, the order follows HashSet
        // iteration, not the original order.
        Set<String> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

}

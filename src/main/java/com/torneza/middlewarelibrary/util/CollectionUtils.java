/*
 * Null-tolerant emptiness checks plus helpers that split lists and turn arrays into new mutable
 * ArrayLists.
 */
package com.torneza.middlewarelibrary.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    public static boolean isEmpty(Collection collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    public static List[] partition(List t, int partitionSize) {
        if (isNotEmpty(t) && partitionSize > 0) {
            // The group count rounds up. For example, 7 items with size 3 give 2 + 1 = 3 groups,
            // [0,3), [3,6) and [6,7), with the last one cut at the list's end. A null or empty
            // list, or a non-positive size, returns null.
            int remain = t.size() % partitionSize == 0 ? 0 : 1;
            int groupNum = t.size() / partitionSize + remain;
            ArrayList[] listList = new ArrayList[groupNum];
            for (int i = 0; i < groupNum; i++) {
                int from = i * partitionSize;
                int to = (i + 1) * partitionSize;
                if (i + 1 == groupNum) {
                    to = t.size();
                }
                // Each group is copied, so later changes to the source list don't show through.
                listList[i] = new ArrayList(t.subList(from, to));
            }
            return listList;
        }
        return null;
    }


    public static <T> List<T> asList(T[] a) {
        return asListFrom(0, a);
    }

    public static <T> List<T> asListFrom(int fromIndex, T[] a) {
        ArrayList<T> result = new ArrayList<>();
        if (a == null) {
            return result;
        }

        // A fromIndex at or past the array length gives an empty list.
        for (int i = fromIndex; i < a.length; i++) {
            result.add(a[i]);
        }

        return result;
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        if (null == list) {
            return new ArrayList<>();
        }

        return list;
    }

}

/*
 * Compares tag strings by TabContant.getTagOrder in descending order: equal orders give 0, and a
 * smaller order on the left gives 1, so tags with orders 3 and 1 sort as 3, then 1.
 */
package com.cydetec.sh.android.utils;

import com.cydetec.sh.android.constant.TabContant;

import java.util.Comparator;

public class TagCompare implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTabs((String) lhs, (String) rhs);
    }

    public int compareTabs(String a, String b){
        if (TabContant.getTagOrder(a) == TabContant.getTagOrder(b))
            return 0;
        if (TabContant.getTagOrder(a) - TabContant.getTagOrder(b) <=0 &&
                TabContant.getTagOrder(a) - TabContant.getTagOrder(b) < 0)
        return 1;
        else
            return -1;
    }
}

/*
 * Builds and caches static picker data on first request: a room/hall/bath table and a floor list,
 * each filled only once. The getters return insertion-ordered shallow copies of the cached maps.
 */
package com.cydetec.sh.android.picker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickerArrayData {

    /**
     * DATAs maps "1室" to "9室", each to "0厅" through "9厅", each to "0卫" through "9卫", which gives
     * 9×10×10 leaves.
     */
    private static final Map<String, Map<String, List<String>>> DATAs = new LinkedHashMap<String, Map<String, List<String>>>();
    private static final Map<String, List<String>> DATAs2 = new LinkedHashMap<String, List<String>>();

    private static void initAll() {
        // The isEmpty check means the table is filled only on the first call, and later calls
        // change nothing.
        if (DATAs.isEmpty()) {
            for (int i = 0; i < 9; ++i) {
                Map<String, List<String>> tmp = new LinkedHashMap<String, List<String>>();
                for (int j = 0; j < 10; ++j) {
                    List<String> tmp1 = new ArrayList<String>();
                    for (int z = 0; z < 10; ++z) {
                        tmp1.add(z + "卫");
                    }
                    tmp.put(j + "厅", tmp1);
                }
                DATAs.put((i + 1) + "室", tmp);
            }
        }
    }

    private static void initTwoPickerData() {
        if (DATAs2.isEmpty()) {
            for (int i = 0; i < 22; ++i) {
                List<String> tmp = new ArrayList<String>();
                // There are 22 floors numbered from 1, and every floor maps to the same single
                // entry "共22层", for example "第5层" maps to ["共22层"].
                tmp.add("共" + 22 + "层");
                DATAs2.put("第" + (i + 1) + "层", tmp);
            }
        }
    }

    public static Map<String, Map<String, List<String>>> getAll() {
        initAll();
        // This is a shallow LinkedHashMap copy, so key order is kept and the inner maps and lists are
        // the cached ones.
        return new LinkedHashMap<String, Map<String, List<String>>>(DATAs);
    }

    public static Map<String, List<String>> getTwoPickerData() {
        initTwoPickerData();
        // The same shallow LinkedHashMap copy, so floor order is kept.
        return new LinkedHashMap<String, List<String>>(DATAs2);
    }
}

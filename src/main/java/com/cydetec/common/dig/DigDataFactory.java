/*
 * Splits upload items into batches of at most 30 and serializes each batch, together with the
 * client identifiers from DigParams, into one JSON string.
 */
package com.cydetec.common.dig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * factory of creating some data
 */

class DigDataFactory {

    private static final int MAX_DATA_SIZE_ONCE = 30;

    /**
     * serializeNulls writes unset fields as explicit JSON nulls rather than omitting them.
     */
    private static Gson sGson = new GsonBuilder()
            .serializeNulls().create();

    static String[] createData(List<DigPostItemData> list, DigParams digParams) {
        // Ceiling division: 65 items give 65/30 = 2 plus one for the remainder 5, so 3 batches
        // covering [0,30), [30,60) and [60,65); exactly 60 gives 2, and an empty list gives an
        // empty array.
        int count = list.size() / MAX_DATA_SIZE_ONCE;
        if (list.size() % MAX_DATA_SIZE_ONCE != 0) {
            count++;
        }

        String[] data = new String[count];

        for (int i = 0; i < count; i++) {
            if (i + 1 < count) {
                data[i] = createOneData(list.subList(i * MAX_DATA_SIZE_ONCE, (i + 1) * MAX_DATA_SIZE_ONCE), digParams);
            } else {
                data[i] = createOneData(list.subList(i * MAX_DATA_SIZE_ONCE, list.size()), digParams);
            }
        }
        return data;
    }

    private static String createOneData(List<DigPostItemData> list, DigParams digParams) {
        DigPostData digPostData = new DigPostData();
        digPostData.setList(list);
        digPostData.setUdid(digParams.getUdid());
        digPostData.setUuid(digParams.getUuid());
        digPostData.setFlavor(digParams.getChannel());
        digPostData.setPkgName(digParams.getPkgName());
        return sGson.toJson(digPostData);
    }
}

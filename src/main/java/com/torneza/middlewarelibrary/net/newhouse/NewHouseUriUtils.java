/*
 * Holds a fixed host constant and hands base-URL lookup to BaseUriUtil.
 */
package com.torneza.middlewarelibrary.net.newhouse;

import com.torneza.middlewarelibrary.config.BaseUriUtil;

public class NewHouseUriUtils {
    public static final String BASE_HOST = "http://m.estate.example";
    /**
     * Returns whatever BaseUriUtil supplies, not BASE_HOST.
     */
    public static String getBaseUrl(){
        return BaseUriUtil.getBaseUrl();
    }
}

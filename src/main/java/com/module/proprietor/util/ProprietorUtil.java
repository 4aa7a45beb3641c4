/*
 * Shared constants for the owner screens, namely photo address parts, extra keys and two type
 * codes, plus a display helper for blank text.
 */
package com.module.proprietor.util;

import com.cydetec.sh.android.utils.StringUtils;

public class ProprietorUtil {
    public static final String PHOTO_URL_PREFIX = "http://fdfs.example/fetch/vp/touxiang/photos/";
    public static final String THUMBNAIL_SUFFIX = "_150x200.jpg";

    public static final String PROPRIETOR_TYPE_KEY = "ProprietorType";
    public static final String PROPRIETOR_DATA_KEY = "PROPRIETOR_DATA";
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    /**
     * Whatever StringUtils.isAllEmpty counts as empty is shown as two dashes; any other value is
     * returned unchanged.
     */
    public static String valueOrDash(String value){
        if(StringUtils.isAllEmpty(value)){
            return "--";
        }
        return value;
    }
}

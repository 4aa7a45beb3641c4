// Stand-in for the AVOS cloud SDK's AVUtils.
package com.avos.avoscloud;

public class AVUtils {

    public static boolean isBlankString(String s) {
        return s == null || s.trim().isEmpty();
    }
}

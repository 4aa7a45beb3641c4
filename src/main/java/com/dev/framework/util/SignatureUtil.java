package com.dev.framework.util;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Token of a request: the SHA-1 of the sorted parameter string, salted with the package name so
 * that two apps never share a token.
 */
public class SignatureUtil {

    public static String getSignature(Context context, String sortedParams, boolean debug) {
        String salt = context != null ? context.getPackageName() : "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest((salt + sortedParams).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
            return "";
        }
    }
}

/*
 * Tells whether Build.MANUFACTURER is vivo, ignoring case.
 */
package com.dev.framework.util;

import android.os.Build;

/**
 * Device maker checks.
 */
public class RomUtils {

    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

/*
 * Reads the device's ABI lists from Build once, when the class loads. On API 21 and above it takes
 * Build's own lists. On older devices there is no 64-bit list, and the 32-bit list is built from
 * CPU_ABI, plus CPU_ABI2 when that is set.
 */
package com.plugin;

import android.os.Build;

/**
 * The ABIs this device runs, 64-bit and 32-bit, most preferred first.
 */
final class BuildCompat {
    static final String[] SUPPORTED_64_BIT_ABIS;
    static final String[] SUPPORTED_32_BIT_ABIS;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            SUPPORTED_64_BIT_ABIS = Build.SUPPORTED_64_BIT_ABIS;
            SUPPORTED_32_BIT_ABIS = Build.SUPPORTED_32_BIT_ABIS;
        } else {
            SUPPORTED_64_BIT_ABIS = new String[0];
            // CPU_ABI2 is added only when it is non-null and non-empty, giving one or two entries.
            SUPPORTED_32_BIT_ABIS = Build.CPU_ABI2 != null && Build.CPU_ABI2.length() > 0
                    ? new String[]{Build.CPU_ABI, Build.CPU_ABI2} : new String[]{Build.CPU_ABI};
        }
    }

    private BuildCompat() {
    }
}

/*
 * Reports whether the process runs on a 64-bit runtime, probing once through reflection and
 * caching the answer for the life of the process.
 */
package com.plugin;

import android.os.Build;

import java.lang.reflect.Method;

public class VMRuntimeCompat {
    /**
     * Null until the first probe; volatile so the unsynchronized check sees a fully published
     * value.
     */
    private static volatile Boolean is64BitCache = null;
    /**
     * Zero-length array used only as the monitor for the first probe.
     */
    private static final byte[] LOCK = new byte[0];

    public VMRuntimeCompat() {
    }

    public static boolean isRunningOn64Bit() {
        if (is64BitCache != null) {
            return is64BitCache;
        } else {
            synchronized(LOCK) {
                // Rechecked under the lock so concurrent first callers probe only once.
                if (is64BitCache != null) {
                    return is64BitCache;
                }

                is64BitCache = detect64Bit();
                return is64BitCache;
            }
        }
    }

    private static boolean detect64Bit() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            } else {
                Class<?> c = Class.forName("dalvik.system.VMRuntime");
                if (c == null) {
                    return false;
                } else {
                    Method getRuntimeMethod = c.getDeclaredMethod("getRuntime");
                    if (getRuntimeMethod == null) {
                        return false;
                    } else {
                        Object vmRuntime = getRuntimeMethod.invoke(null);
                        if (vmRuntime == null) {
                            return false;
                        } else {
                            Method m64 = c.getDeclaredMethod("is64Bit");
                            if (m64 == null) {
                                return false;
                            } else {
                                Object result = m64.invoke(vmRuntime);
                                // A non-Boolean result also yields false.
                                return result instanceof Boolean ? (Boolean)result : false;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any reflection failure counts as not 64-bit, and that false is cached too.
            return false;
        }
    }
}

/*
 * Reads this process's name from /proc/self/cmdline and caches, at class load, whether it ends
 * with the persistent-process suffix.
 */
package com.cydetec.svcmanager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Utilities of service or plugin
 */
public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    public static final String PERSIST_PROCESS_POSFIX = ":coreservice";

    /**
     * A failed read returns the empty fallback, which lacks the suffix, so the flag is false.
     */
    static boolean sIsPersistentProcess = getProcessName().endsWith(PERSIST_PROCESS_POSFIX);

    private Utils() {
        /* can't instance */
        throw new AssertionError("No Instance!");
    }

    /**get    current process    name    */
    public static String getProcessName() {
        BufferedReader cmdlineReader = null;
        try    {
            File file = new File("/proc/self/cmdline");
            cmdlineReader =   new    BufferedReader(new FileReader(file));
            // trim also strips NUL characters, since they are below space; an empty file makes
            // readLine return null, which throws here and reaches the catch.
            return    cmdlineReader.readLine().trim();
        } catch    (Throwable    e) {
            if (ServiceManagerEnv.isDebug()) {
                Log.e(TAG, "", e);
            }
        }  finally    {
            if (cmdlineReader != null) {
                try    {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return    "";
    }

    public static boolean isPersistentProcess() {
        return sIsPersistentProcess;
    }
}

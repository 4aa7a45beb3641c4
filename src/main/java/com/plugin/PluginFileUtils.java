package com.plugin;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for unpacking plug-ins.
 */
final class PluginFileUtils {

    private PluginFileUtils() {
    }

    /** Deletes a file, or a directory with everything in it. */
    static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child);
                }
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    /** Makes a directory with its parents; fails when a file stands in its place. */
    static void forceMkdir(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException(dir + " exists and is not a directory");
            }
        } else if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Unable to create directory " + dir);
        }
    }
}

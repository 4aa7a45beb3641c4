package com.cydetec.common.utils.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件工具
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes a file, or a directory with all it holds.
     *
     * @throws IOException when the file is missing or cannot be deleted
     */
    public static void forceDelete(File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException("File does not exist: " + file);
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    forceDelete(child);
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("Unable to delete file: " + file);
        }
    }
}

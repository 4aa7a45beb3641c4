/*
 * Packs files and directory trees into one zip file. zipFiles creates missing parent directories,
 * opens a single ZipOutputStream and passes each existing source to add. add recurses through
 * directories and copies each regular file into an entry named by its path below the chosen
 * source. The output stream is closed in finally, even when a copy fails partway.
 */
package com.cydetec.common.utils.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public final class ZipUtil {

    /**
     * Size used both for the input buffering and for the copy array.
     */
    private static final int BUFFER = 8192;

    private ZipUtil() {
    }

    /**
     * Writes the given files (directories with their content) into one zip file.
     */
    public static void zipFiles(File[] srcFiles, File zipFile) throws IOException {
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            // Null entries and sources that don't exist are skipped without error.
            for (File file : srcFiles) {
                if (file != null && file.exists()) {
                    // An empty base makes each top-level entry start with the source's own name,
                    // so a directory logs holding a.txt gives the entry "logs/a.txt".
                    add(out, file, "");
                }
            }
        } finally {
            out.close();
        }
    }

    private static void add(ZipOutputStream out, File file, String base) throws IOException {
        String name = base + file.getName();
        // Directories get no entry of their own, so an empty directory leaves nothing in the zip.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/");
                }
            }
            return;
        }
        // The entry is opened before the file is read, and closeEntry follows only after the whole
        // file has been copied.
        out.putNextEntry(new ZipEntry(name));
        InputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER);
        try {
            byte[] buf = new byte[BUFFER];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // Closes the input file even when reading or writing throws; the exception then passes
            // up to zipFiles.
            in.close();
        }
        out.closeEntry();
    }
}

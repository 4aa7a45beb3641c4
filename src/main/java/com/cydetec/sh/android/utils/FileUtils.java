/*
 * Resolves working folders in the app's storage, formats byte counts for display, and reads and
 * writes small line-based text files. Each folder getter goes through ensure, which creates the
 * folder when needed and returns it with a trailing separator, so callers can append a file name
 * directly. The file helpers use UTF-8 when the charset is null. They turn an IOException into a
 * null, empty or false result, and their finally blocks close the stream through close.
 */
package com.cydetec.sh.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plug-in's folders and small text files (key=value lines).
 */
public class FileUtils {

    private static Context context() {
        return UIUtils.getContext();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The cache folder (on the card when there is one), ending with "/". */
    public static String getCacheDirPath() {
        // External cache only when storage is mounted; getExternalCacheDir can still return null,
        // and then the internal cache is used.
        File dir = isExternalStorageAvailable() ? context().getExternalCacheDir() : null;
        if (dir == null) dir = context().getCacheDir();
        return ensure(dir);
    }

    /** Where plug-in packages are kept, ending with "/". */
    public static String getPluginRootPath() {
        return ensure(new File(context().getFilesDir(), "plugins"));
    }

    /**
     * An app-private folder from getDir, which Android names with an app_ prefix inside the app's
     * data directory.
     */
    public static String getDexOptimizedDirPath() {
        return ensure(context().getDir("dex", Context.MODE_PRIVATE));
    }

    private static String ensure(File dir) {
        // The result of mkdirs is not checked, so the path comes back whether or not the folder
        // could be made.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** "1.5MB", "20KB" ... */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        // Limits are powers of 1024: 1536 gives "1.5KB" and 1048576 gives "1MB", because #.##
        // keeps at most two decimals and drops trailing zeros; negative sizes print as bytes.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** The text after "key:" on the file's first line that starts with key, or null. */
    public static String readFileValue(String path, String key, String charset) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charset == null ? "UTF-8" : charset));
            String line;
            while ((line = reader.readLine()) != null) {
                // Matched by prefix, so key "ver" also matches a line "version:2"; only the first
                // matching line is used.
                if (line.startsWith(key)) {
                    int i = line.indexOf(':');
                    // With a colon the value is what follows the first colon, so "name: abc" gives
                    // "abc"; without one it is the rest after the key, so "name abc" also gives
                    // "abc".
                    return (i >= 0 ? line.substring(i + 1) : line.substring(key.length())).trim();
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            close(reader);
        }
        // Reached when no line starts with the key.
        return null;
    }

    /** The key=value lines of the file; empty when it cannot be read. */
    public static Map<String, String> readMapFromFile(String path, String charset) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), charset == null ? "UTF-8" : charset));
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at the first '=', so a value may contain '='. A line with no '=', or one
                // that starts with '=', is skipped. A repeated key keeps its last value but holds
                // its first position in the LinkedHashMap.
                int i = line.indexOf('=');
                if (i > 0) map.put(line.substring(0, i), line.substring(i + 1));
            }
        } catch (IOException e) {
            // no file yet
        } finally {
            close(reader);
        }
        return map;
    }

    /** Writes the map as key=value lines (appended when append is true); false on failure. */
    public static boolean writeMapToFile(String path, Map<String, String> map, boolean append, String charset) {
        Writer writer = null;
        try {
            File file = new File(path);
            // Creates missing parent folders first; a bare file name has no parent and is written
            // in the working directory.
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            // When append is false the file is truncated, so the map replaces its old contents.
            writer = new OutputStreamWriter(new FileOutputStream(file, append), charset == null ? "UTF-8" : charset);
            for (Map.Entry<String, String> e : map.entrySet()) {
                // A null value is written as nothing after '=', so readMapFromFile returns it as
                // "" and not null.
                writer.write(e.getKey() + "=" + (e.getValue() == null ? "" : e.getValue()) + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(writer);
        }
    }

    /**
     * Accepts null, and any IOException thrown by close is dropped.
     */
    private static void close(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            // ignored
        }
    }
}

/*
 * Extracts native libraries from a plugin archive into one flat directory, picking one copy of
 * each library file for the running ABI. extractNativeLibs wipes the target, indexes entries under
 * lib/ by file name, asks findLibEntryForAbi for the best entry of each name, and writes it with
 * extractEntry; any failure wipes the directory again and returns false.
 */
package com.plugin;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PluginNativeLibsHelper {
    private static final String TAG = "PluginNativeLibsHelper";

    public static boolean extractNativeLibs(String apkPath, File nativeLibraryRootDir) {
        boolean extractResult = false;
        // Starting from an empty directory keeps libraries from a previous install from lingering.
        deleteQuietly(nativeLibraryRootDir);
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(apkPath);

            Map<String, ZipEntry> zipEntryMap = new HashMap();
            Map<String, Set<String>> nativeMap = new HashMap();

            indexNativeEntries(zipFile, zipEntryMap, nativeMap);

            Iterator iterator = nativeMap.keySet().iterator();
            while (iterator.hasNext()) {
                String libName = (String)iterator.next();
                String entryName = findLibEntryForAbi((Set)nativeMap.get(libName), libName);
                if (entryName != null) {
                    ZipEntry zipEntry = zipEntryMap.get(entryName);
                    // Files are written flat by library name, so lib/<abi>/libfoo.so becomes
                    // <root>/libfoo.so.
                    File libFile = new File(nativeLibraryRootDir, libName);
                    extractEntry(zipFile, zipEntry, libFile);
                }
            }

            // Names with no entry for a supported ABI are skipped and still count as success.
            extractResult = true;
        } catch (Throwable localThrowable) {
            // drop partially extracted libraries
            deleteQuietly(nativeLibraryRootDir);
        } finally {
            closeZip(zipFile);
        }
        return extractResult;
    }

    public static void deleteQuietly(File file) {
        // A missing file is a no-op, and deletion errors are printed and swallowed.
        if (file.exists()) {
            try {
                PluginFileUtils.forceDelete(file);
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
            }
        }
    }

    private static void indexNativeEntries(ZipFile apk, Map<String, ZipEntry> outNativeEntries, Map<String, Set<String>> outLibToAbis) {
        Enumeration entries = apk.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            String entryName = entry.getName();
            // Entries containing ../ are skipped, as are directories and anything outside lib/.
            if (!entryName.contains("../") && entryName.startsWith("lib/") && !entry.isDirectory()) {
                outNativeEntries.put(entryName, entry);
                String entryFileName = (new File(entryName)).getName();
                Set<String> entriesWithName = (Set)outLibToAbis.get(entryFileName);
                if (entriesWithName == null) {
                    // A TreeSet keeps each name's entries sorted, which fixes the order
                    // matchLibEntry tries them in; e.g. libfoo.so maps to
                    // {lib/arm64-v8a/libfoo.so, lib/armeabi-v7a/libfoo.so}.
                    entriesWithName = new TreeSet();
                    outLibToAbis.put(entryFileName, entriesWithName);
                }

                ((Set)entriesWithName).add(entryName);
            }
        }

    }

    private static void extractEntry(ZipFile apk, ZipEntry entry, File dest) throws IOException {
        // The parent directory is created first because FileOutputStream does not create missing
        // directories.
        PluginFileUtils.forceMkdir(dest.getParentFile());
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = apk.getInputStream(entry);
            outputStream = new FileOutputStream(dest);
            copyStream(inputStream, outputStream);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

    }

    private static void closeZip(ZipFile file) {
        if (file != null) {
            try {
                file.close();
            } catch (Throwable ignored) {
                ;
            }
        }

    }

    private static String findLibEntryForAbi(Set<String> libs, String baseName) {
        String matchingLib = null;
        if (libs != null && libs.size() > 0) {
            // On a 64-bit runtime the 64-bit ABI list is tried first, then the 32-bit list; a
            // 32-bit runtime tries only the 32-bit list.
            if (VMRuntimeCompat.isRunningOn64Bit() && (matchingLib = matchLibEntry(libs, baseName, BuildCompat.SUPPORTED_64_BIT_ABIS)) != null) {
                return matchingLib;
            } else if ((matchingLib = matchLibEntry(libs, baseName, BuildCompat.SUPPORTED_32_BIT_ABIS)) != null) {
                return matchingLib;
            } else {
                matchingLib = null;
            }
        } else {
            matchingLib = null;
        }

        return matchingLib;
    }

    private static String matchLibEntry(Set<String> libs, String baseName, String[] abis) {
        // Sorted in place because binarySearch below requires sorted input; this reorders the
        // caller's array.
        Arrays.sort(abis);
        Iterator iterator = libs.iterator();

        String entry;
        String abi;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            entry = (String)iterator.next();
            // Trace: lib/arm64-v8a/libfoo.so loses lib/ then /libfoo.so, leaving arm64-v8a; a
            // nested path such as lib/a/b/libfoo.so leaves a/b and never matches.
            abi = entry.replaceFirst("lib/", "").replace("/" + baseName, "");
        } while(TextUtils.isEmpty(abi) || Arrays.binarySearch(abis, abi) < 0);

        // The first matching entry in the set's sorted order wins, regardless of the order of the
        // ABI list.
        return entry;
    }

    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                ;
            }
        }

    }

    public static final void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 4 KB chunks until read reports end of stream; neither stream is closed here,
        // so callers close them.
        byte[] buffer = new byte[4096];

        while(true) {
            int readBytes = in.read(buffer);
            if (readBytes < 0) {
                return;
            }

            if (readBytes > 0) {
                out.write(buffer, 0, readBytes);
            }
        }
    }
}

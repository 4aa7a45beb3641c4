/*
 * Works out cache sizes and the cache directory for the image loader. The memory cache size comes
 * from the app's heap class. The disk cache directory sits under the app's cache dir, and its size
 * comes from the size of that directory's volume. Every member is static and the constructor
 * throws, so the class is used only through its static methods. The directory returned by
 * createDefaultCacheDir is what calculateDiskCacheSize measures.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StatFs;

import java.io.File;

/**
 * description: 缓存相关工具类 存放目录、内外存大小计算等
 */

public class CacheUtil {

    // 大小范围限制
    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    /**
     * Together with MIN_DISK_CACHE_SIZE this clamps the disk cache to between 5 MiB and 50 MiB
     * whatever the volume size is.
     */
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;
    private static final String CACHE_DIR_NAME = "picasso-cache";

    public CacheUtil() {
        // Creating an instance always throws.
        throw new IllegalStateException("No instance");
    }

    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = getSystemService(context, Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        // With the app's large-heap flag set on API 11 and up, the larger heap class is used
        // instead. For example, a memoryClass of 192 gives 192 * 1048576 / 3 = 67108864 bytes (64
        // MiB).
        if (largeHeap && Build.VERSION.SDK_INT >= 11) {
            memoryClass = ActivityManagerHoneycomb.getLargeMemoryClass(am);
        }
        // Target a third of the available heap.
        return 1024 * 1024 * memoryClass / 3;
    }

    public static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR_NAME);
        if (!cache.exists()) {
            // mkdirs also creates any missing parent directories.
            cache.mkdirs();
        }
        return cache;
    }

    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;

        try {
            // If StatFs rejects the path with IllegalArgumentException, size stays at the 5 MiB
            // minimum.
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            long available;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Block count times block size is the total size of the volume, not its free
                // space. A 1 GiB volume gives 1073741824 / 50 = 21474836 bytes, inside the bounds.
                // A 32 GiB volume gives about 687 MB, which is clamped to 50 MiB.
                available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            } else {
                // The cast to long makes the multiplication run in long arithmetic.
                available = (long) statFs.getBlockCount() * statFs.getBlockSize();
            }
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    @SuppressWarnings("unchecked")
    static <T> T getSystemService(Context context, String key) {
        // The result type is inferred from the caller's assignment. A mismatched type fails with
        // ClassCastException at that assignment, not here.
        return (T) context.getSystemService(key);
    }

    /**
     * description: getLargeMemoryClass 仅在 API 11 及以上可用
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static class ActivityManagerHoneycomb {

        private ActivityManagerHoneycomb() {
        }

        /**
         * The call sits in a nested class marked with TargetApi, and CacheUtil only reaches it
         * after checking for SDK 11 or above.
         */
        static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }

}

package com.torneza.util;

import android.content.Context;

/** Where the host saves taken and edited photos. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The camera's photo folder. */
    public static String getPhotoDir() {
        return com.torneza.middlewarelibrary.util.PathUtils.getCameraDir();
    }

    /** A path for a saved image named name. */
    public static String buildImagePath(String name) {
        String dir = com.torneza.middlewarelibrary.util.PathUtils.ensureDir(
                com.torneza.middlewarelibrary.util.PathUtils.getImPath() + "image/");
        return dir + name + ".jpg";
    }

    /** Lets the gallery see a new photo file. */
    public static void scanFile(String path, Context context) {
        com.torneza.middlewarelibrary.util.PathUtils.scanMediaFile(path, context);
    }
}

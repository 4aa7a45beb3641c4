package com.torneza.util;

import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity;

public class PathUtils {

    public static Object getImageDir() {
        return null;
    }

    public static void scanFile(String p0, ComGalleryActivity p1) {
    }
}

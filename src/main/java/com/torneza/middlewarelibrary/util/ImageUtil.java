package com.torneza.middlewarelibrary.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;

/**
 * Image URLs at a given size (the image server's "URL.WIDTHxHEIGHT.jpg" form), file names and
 * formats of image URLs, and tinting.
 */
public class ImageUtil {

    /** The URL of the image scaled to width x height; "" for an empty URL. */
    public static String getSizedImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + "." + width + "x" + height + ".jpg";
    }

    /** The last path part of the URL, without its query. */
    public static String getImageFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file extension of the image in lower case ("jpg", "png" ...), "" without one. */
    public static String getImageFormat(String url) {
        String name = getImageFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }
}

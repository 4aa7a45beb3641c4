package com.framework.component.module.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.framework.component.module.splash.bean.BitmapSize;

/**
 * Bitmap helpers that read image files without decoding their pixels.
 */
public class BitmapUtils {

    /**
     * The size of the image file; 0 x 0 when there is no readable image.
     */
    public static BitmapSize getBitmapSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return new BitmapSize(0, 0);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new BitmapSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}

/*
 * Shrinks bitmaps to at most about MAX_BYTES of pixel memory and encodes them as PNG bytes;
 * toPngBytes(path) chains decoding, scaling and encoding, recycling each intermediate bitmap.
 */
package me.sytebex.social_share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理类
 */
public class BitmapUtils {

    /**
     * Pixel-memory cap of 32768 bytes, measured with getByteCount rather than encoded file size.
     */
    private static final int MAX_BYTES = 32 * 1024;


    public static Bitmap loadScaledBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return scaleBitmap(bitmap, true);
    }


    public static Bitmap scaleBitmap(Bitmap bitmap, boolean autoRelease) {
        if (bitmap == null) {
            return null;
        }

        Bitmap temp = bitmap;

        if (temp.getByteCount() > MAX_BYTES) {
            // Both sides shrink by the square root of the ratio, so the area drops by the ratio: a
            // 400x400 bitmap at 4 bytes per pixel has 640000 bytes, ratio 19.53, scale 4.42,
            // giving 90x90 and 32400 bytes.
            double scale = Math.sqrt(temp.getByteCount() * 1.0 / MAX_BYTES);
            temp = Bitmap.createScaledBitmap(temp, (int) (temp.getWidth() / scale), (int) (temp.getHeight() / scale),
                    true);
        }

        // The source is recycled only when a new copy was made and autoRelease is set; a bitmap
        // already under the cap is returned as is.
        if (temp != bitmap && autoRelease) {
            recycle(bitmap);
        }

        return temp;
    }


    /**
     * 将图片文件转为 byte[]
     */
    public static byte[] toPngBytes(String path) {

        Bitmap bitmap = loadScaledBitmap(path);

        return toPngBytes(bitmap, true);
    }

    /**
     * 将 bitmap 转为 byte[]
     *
     * @param autoRelease 是否自动回收 bitmap
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean autoRelease) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        if (autoRelease) {
            recycle(bitmap);
        }

        return output.toByteArray();
    }


    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


}

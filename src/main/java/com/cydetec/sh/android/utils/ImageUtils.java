/*
 * Works with pictures: finds the public camera folder, reads the screen size and resource bitmaps,
 * and makes smaller copies to send. compressToCacheFile decodes in two passes, bounds first and
 * then a sampled decode, and scales down any side still above 1280 px. It writes the copy as JPEG
 * into FileUtils' cache folder and recycles its bitmaps before returning. saveImageToAlbum fetches
 * a picture through Glide on a new thread, inserts it into the media store and reports the outcome
 * with a toast.
 */
package com.cydetec.sh.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures: the camera folder, smaller copies to send, saving a picture to the gallery.
 */
public class ImageUtils {

    /**
     * Longest side, in pixels, that compressToCacheFile lets through.
     */
    private static final int MAX_SIDE = 1280;

    /** Where camera shots are kept. */
    public static String getCameraDirPath() {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = new File(base, "Camera");
        // The result of mkdirs is not checked; the path is returned either way.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** [width, height] of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * A copy of the picture with its longer side at most 1280 px, as JPEG in the cache folder; the
     * picture's own path when it cannot be read or is small enough.
     */
    public static String compressToCacheFile(String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the dimensions and loads no pixels; an unreadable file leaves them
        // non-positive, and the next check then returns the path unchanged.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int side = Math.max(o.outWidth, o.outHeight);
        if (side <= 0 || side <= MAX_SIDE) return path;
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, d);
        if (bitmap == null) return path;
        // The sampled decode can still be above 1280, so a scale step follows: 2500×1875 scales by
        // 0.512 to 1280×960.
        int decodedSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / decodedSide;
            // Math.max(1, …) keeps a very thin picture from scaling to a zero-pixel side, which
            // createScaledBitmap rejects.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object, and recycling it then would destroy
            // the bitmap still in use.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        // The name comes from the source path's hash, so compressing the same path again
        // overwrites the same cache file.
        File out = new File(FileUtils.getCacheDirPath(), "img_" + Math.abs(path.hashCode()) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // JPEG at quality 85 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs on success and on failure; the returned path refers to the written file, so the
            // bitmap is no longer needed.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /** Saves the picture at the address to the gallery and says whether it worked. */
    public static void saveImageToAlbum(final String url) {
        // Glide's blocking get() must not run on the main thread, so the download and the
        // media-store insert run on a new thread and only the toast goes through the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // SIZE_ORIGINAL asks for the picture at full size, not fitted to any view.
                    Bitmap bitmap = Glide.with(UIUtils.getContext()).load(url).asBitmap()
                            .into(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                                    com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).get();
                    // insertImage returns the new item's address or null, so null counts as
                    // failure; the title is made from the current time in milliseconds.
                    ok = MediaStore.Images.Media.insertImage(UIUtils.getContext().getContentResolver(), bitmap,
                            "img_" + System.currentTimeMillis(), null) != null;
                } catch (Exception e) {
                    // A failure in the download, a wait that is interrupted or a failed insert all
                    // end here and show the failure toast.
                    ok = false;
                }
                UIUtils.showToastOnUiThread(ok ? "已保存到相册" : "保存失败");
            }
        }).start();
    }
}

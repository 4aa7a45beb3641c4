/*
 * Manages an image cache directory: initCache picks a root, builds cacheDir from it, creates the
 * folder and empties it, and saveBitmap then writes downscaled PNGs into that folder and returns
 * their paths. cacheDir is shared static state and stays empty until initCache runs, so saves made
 * before then produce bare relative file names.
 */
package me.sytebex.social_share.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件处理类
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    private static final String CACHE_DIR_NAME = "sampleco/social_cache/";
    private static String cacheDir = "";


    /**
     * 初始化
     */
    public static void initCache() {
        String tempPath = "";
        // Uses the external storage root when it is mounted, otherwise the data directory; both
        // end in a separator before the cache name is appended.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;//获取跟目录

        } else {
            tempPath = Environment.getDataDirectory().getAbsolutePath() + File.separator;// Return the user data directory.
        }
        cacheDir = tempPath + CACHE_DIR_NAME;

        // create cache dir
        File dirFile = new File(cacheDir);
        if (!dirFile.exists()) {
            boolean isSuccess = dirFile.mkdirs();
            Log.d(TAG, "isSuccess is " + isSuccess);
        }
        // clear cache dir
        try {
            clearDirectory(cacheDir);
        } catch (Exception e) {
            Log.d(TAG, "清除缓存抛出异常 ： " + e.toString());
        }
    }


    /**
     * 将图片保存到缓存中
     *
     * @return 返回文件路径
     */
    public static String saveBitmap(Bitmap bitmap, String imageName) {

        // autoRelease is false so the caller's bitmap is never recycled here; only a separate
        // scaled copy is freed after writing.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, false);

        String fileName;

        // A null or empty name falls back to a timestamped name, e.g. image_1000.png at
        // millisecond 1000.
        if (TextUtils.isEmpty(imageName)) {
            fileName = cacheDir + generateFileName();
        } else {
            fileName = cacheDir + imageName;
        }

        if (scaledBitmap != null) {
            File imageFile = new File(fileName);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imageFile);
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            if (scaledBitmap != bitmap) BitmapUtils.recycle(scaledBitmap);
        }
        return fileName;
    }

    /**
     * 清除该路径下的缓存
     */
    private static void clearDirectory(String filePath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            // Paths are built by string concatenation, which relies on cacheDir ending in a slash;
            // only direct children are deleted, and a non-empty subfolder stays in place.
            for (String child : file.list()) {
                new File(filePath + child).delete();
            }
        }
    }

    /**
     * @return 生成缓存图片文件名
     */
    public static String generateFileName() {
        return "image_" + System.currentTimeMillis() + ".png";
    }

}

/*
 * Shows images from a disk folder named "configture" under the app cache, where each file is named
 * by the MD5 hex of its URL. Decoded Bitmaps are kept in an LRU memory cache keyed by URL.
 * displayImage tags the view with the URL and removes disk files of 1024 bytes or less. It then
 * shows the image from memory or decodes it from disk, or shows the default resource when no file
 * exists. ImageHandler applies a delivered bitmap only if the view's tag still equals that
 * bitmap's URL.
 */
package com.cydetec.sh.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadImageLoader {

    private static DownloadImageLoader instance;
    private ExecutorService threadPool;
    private LruCache<String, Bitmap> memoryCache;
    private Handler imageHandler;

    public static DownloadImageLoader getInstance() {
        if (instance == null)
            instance = new DownloadImageLoader();
        return instance;
    }

    private DownloadImageLoader() {

        this.memoryCache = new MyLruCache();
        this.threadPool = Executors.newFixedThreadPool(3);
    }

    /**
     * 返回缓存文件
     */
    public static File getConfigFile(Context mContext, String md5) {
        // The external cache directory is used when storage is mounted and that directory is
        // available; otherwise the internal cache directory is used.
        final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && mContext.getExternalCacheDir() != null ?
                        mContext.getExternalCacheDir().getPath() : mContext.getCacheDir().getPath();

        File file = new File(cachePath + File.separator + "configture");
        if (!file.exists())
            file.mkdir();
        // The returned File may not exist yet; callers test exists() themselves.
        return new File(cachePath + File.separator + "configture" + File.separator + md5);
    }

    /**
     * 计算字符串的md5值
     */
    public static String md5(String password) {
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII URLs.
            byte[] digest = instance.digest(password.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xff maps a signed byte to 0..255, so byte -1 becomes 255 and then
                // "ff".
                int d = digest[i] & 0xff;
                String hexString = Integer.toHexString(d);
                if (hexString.length() == 1) {
                    // A single hex digit is zero-padded so each byte yields two characters, giving
                    // 32 characters for MD5's 16 bytes; for example, 10 gives "a", which becomes
                    // "0a".
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap getBitmapFromMemory(String url) {

        return memoryCache.get(url);
    }

    /**
     * 向内存缓存设置Bitmap
     */
    protected final void putBitmapToMemory(String url, Bitmap bitmap) {

        // An existing entry is never replaced, and a null bitmap, such as one from a failed
        // decode, is not stored.
        if (getBitmapFromMemory(url) == null && bitmap != null)
            memoryCache.put(url, bitmap);
    }

    public final void displayImage(String url, ImageView imageView, int defaultResid) {
        // The tag is what ImageHandler compares against, so a reused view ignores results meant
        // for an earlier URL.
        imageView.setTag(url);
        if (imageHandler == null)
            imageHandler = new ImageHandler();
        File file = getConfigFile(UIUtils.getContext(), md5(url));
        // A file of 1024 bytes or less is treated as unusable. It is deleted and its memory entry
        // evicted, so the check below finds no file and the default image is shown.
        if (file.exists() && file.isFile() && file.length() <= 1024) {
            file.delete();
            memoryCache.remove(url);
        }
        if (getConfigFile(UIUtils.getContext(), md5(url)).exists()) {
            // A file on disk does not guarantee a memory entry; on a miss the file is decoded and
            // kept in memory.
            Bitmap bitmap = getBitmapFromMemory(url);
            if (bitmap == null) {
                // decodeFile returns null for an unreadable file; nothing is then cached, and
                // setImageBitmap(null) leaves the view empty.
                bitmap = BitmapFactory.decodeFile(file.getPath());
                putBitmapToMemory(url, bitmap);
            }
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(defaultResid);
        }
    }

    final class MyLruCache extends LruCache<String, Bitmap> {

        public MyLruCache() {
            // sizeOf is overridden, so this limit is a number of bytes.
            super(100 * 1024 * 1024);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Each bitmap counts by its pixel bytes; a 1000x1000 ARGB_8888 bitmap counts 4,000,000
            // bytes toward the limit.
            return value.getByteCount();
        }
    }

    /**
     * Bundles the URL, bitmap and target view into one Message payload for ImageHandler.
     */
    final class ImageBean {
        String url;
        Bitmap bitmap;
        ImageView imageView;

        private ImageBean() {
        }
    }

    final class ImageHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {

            ImageBean bean = (ImageBean) msg.obj;
            Bitmap bitmap = bean.bitmap;
            ImageView imageView = bean.imageView;
            String url = bean.url;
            // The bitmap is skipped if the view's tag now holds another URL or if the bitmap is
            // null; the tag must be non-null, as displayImage sets it.
            if (imageView.getTag().toString().equals(url) && bitmap != null) {


                imageView.setImageDrawable(new BitmapDrawable(UIUtils.getContext().getResources(), bitmap));
            }
        }
    }
}

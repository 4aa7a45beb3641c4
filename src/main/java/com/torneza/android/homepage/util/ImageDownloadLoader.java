/*
 * Loads an image into an ImageView, preferring a cached file under the app's files/images
 * directory. On a cache miss, loadImage starts a background download and shows a bundled asset
 * through Picasso meanwhile. When the download completes, the bitmap replaces the view's content
 * and is written to the same cache path, so the next call for that url finds the file. Both the
 * lookup and the save name the file by ImageUtil.getImageFileName(url), so the two paths must stay
 * in step.
 */
package com.torneza.android.homepage.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.BasicImageDownloader;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 图片加载
 * 优先从本地缓存中取图，若无，则加载asset默认图片，并在后台下载图片到本地缓存
 */
public class ImageDownloadLoader {
    private static final String ASSET_URL_PREFIX = "file:///android_asset/";

    private static final String IMAGES_DIR = "images";

    /**
     * @param url       图片地址
     * @param imageView
     * @param assetName 本地缓存不存在时默认加载的asset图片名称
     */
    public static void loadImage(Context context, String url, ImageView imageView, String assetName) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null url shows property_default and starts no download.
            imageView.setImageResource(R.drawable.property_default);
            return;
        }

        File cacheFile = getCachedFile(url);
        if (cacheFile != null && cacheFile.exists()) {
            Picasso.with(context).load(cacheFile).into(imageView);
        } else {
            //download and save image
            downloadImage(url, new WeakReference<>(imageView));

            if (!TextUtils.isEmpty(assetName)) {
                //set asset default bitmap
                String defaultBp = getAssetUrl(ImageUtil.getImageFileName(assetName));
                if (!TextUtils.isEmpty(defaultBp)) {
                    Picasso.with(context).load(defaultBp).into(imageView);
                }
            }
        }
    }

    /**
     * 获取本地缓存文件
     *
     * @param url
     * @return 文件不存在时返回null
     */
    public static File getCachedFile(String url) {
        File file = new File(getImageDir() + File.separator + ImageUtil.getImageFileName(url));

        if (!file.exists()) {
            return null;
        }

        return file;
    }

    /**
     * 获取Asset图片地址
     *
     * @param fileName
     * @return 不存在时返回空字符串
     */
    public static String getAssetUrl(String fileName) {
        String defaultBp = "";
        if (!TextUtils.isEmpty(fileName) && isAssetExists(fileName)) {
            defaultBp = ASSET_URL_PREFIX + fileName;
        }

        return defaultBp;
    }

    /**
     * check if in Asset
     *
     * @param fileName
     * @return
     */
    private static boolean isAssetExists(String fileName) {
        boolean isExists = false;
        AssetManager assetManager = MyApplication.getInstance().getAssets();
        try {
            // Only the root of assets is listed, so a name in a subfolder counts as absent; an
            // IOException also yields false.
            String[] asset_namse = assetManager.list("");
            for (int i = 0; i < asset_namse.length; i++) {
                if (asset_namse[i].equals(fileName)) {
                    isExists = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isExists;
    }

    /**
     * 图片缓存路径
     */
    static String getImageDir() {
        return MyApplication.getInstance().getApplicationContext().getFilesDir() + File.separator + IMAGES_DIR;
    }

    /**
     * 后台下载图片
     *
     * @param url
     */
    private static void downloadImage(final String url, final WeakReference<ImageView> imageRef) {
        BasicImageDownloader downloader = new BasicImageDownloader(new BasicImageDownloader.OnImageLoaderListener() {

            @Override
            public void onProgressChange(int percent) {
            }

            @Override
            public void onComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    if (imageRef != null && imageRef.get() != null) {
                        // Cancels any Picasso request still loading the placeholder into this
                        // view, so it can't overwrite the downloaded bitmap.
                        Picasso.with(imageRef.get().getContext()).cancelRequest(imageRef.get());
                        imageRef.get().setImageBitmap(bitmap);
                    }
                    //save bitmap
                    String imageType = ImageUtil.getImageFormat(url);
                    // A format containing "png" in any case is saved as PNG; any other is saved as
                    // JPEG, e.g. "jpg" gives JPEG.
                    if (imageType.toLowerCase().contains("png")) {
                        imageType = Bitmap.CompressFormat.PNG.name();
                    } else {
                        imageType = Bitmap.CompressFormat.JPEG.name();
                    }
                    BasicImageDownloader.OnBitmapSaveListener listener = new BasicImageDownloader.OnBitmapSaveListener() {

                        @Override
                        public void onBitmapSaved() {
                            LjLogUtil.info("save icon success: " + url);
                        }

                        @Override
                        public void onBitmapSaveError(BasicImageDownloader.ImageError error) {
                            LjLogUtil.error(error.toString());
                        }
                    };
                    // Saves to the path getCachedFile checks, so later loads of this url read from
                    // disk.
                    BasicImageDownloader.writeToDisk(new File(getImageDir() + File.separator + ImageUtil.getImageFileName(url)), bitmap, listener,
                            Bitmap.CompressFormat.valueOf(imageType), true);
                }
            }

            @Override
            public void onError(BasicImageDownloader.ImageError error) {
                // A failed download is only logged, and the view keeps the placeholder.
                LjLogUtil.error(error.toString());
            }
        });
        downloader.download(url, false);
    }
}

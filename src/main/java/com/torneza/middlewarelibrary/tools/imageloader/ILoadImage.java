/*
 * Contract for putting an image into an ImageView from three sources: a URL, a drawable resource
 * or a file. Each source has a plain variant and one that takes ImageOptions.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

/**
 * description: 统一加载图片接口
 */

public interface ILoadImage {
    void loadUrl(String url, @NonNull ImageView imageView);

    void loadResource(@DrawableRes int resourceId, @NonNull ImageView imageView);

    void loadFile(File file, @NonNull ImageView imageView);

    /**
     * In LJImageLoader, null options make each WithOptions call fall back to its plain variant.
     */
    void loadUrlWithOptions(String url, @NonNull ImageView imageView, ImageOptions options);

    void loadResourceWithOptions(@DrawableRes int resourceId, @NonNull ImageView imageView,
                                 ImageOptions options);

    void loadFileWithOptions(File file, @NonNull ImageView imageView, ImageOptions options);
}

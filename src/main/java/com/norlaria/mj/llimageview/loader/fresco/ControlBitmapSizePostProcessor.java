/*
 * Fresco postprocessor that caps decoded bitmap memory. process copies bitmaps within maxSizeKb
 * kilobytes unchanged, and scales larger ones down uniformly until their estimated byte count
 * fits. When setRequest has supplied a request, the postprocessor cache key is that request's
 * encoded cache key instead of the base one. For that key to be used, setRequest has to run before
 * the pipeline reads the key.
 */
package com.norlaria.mj.llimageview.loader.fresco;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dev.framework.debug.log.LogUtil;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 处理解码大图时，通过设置指定缩放大小减少解码后的内存
 */
class ControlBitmapSizePostProcessor extends BasePostprocessor {

    private int maxSizeKb;
    //用于生成缓存key的请求
    private ImageRequest request;

    ControlBitmapSizePostProcessor(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
    }

    void setRequest(ImageRequest request) {
        this.request = request;
    }

    //超过目标大小时按比例缩小bitmap
    @Override
    public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
        // Limit in bytes; e.g. maxSizeKb 1024 gives 1,048,576.
        int MAX_SIZE = maxSizeKb * 1024;
        int bitmapSizeInBytes = bitmap.getByteCount();

        CloseableReference<Bitmap> closeableReference;
        // A bitmap exactly at the limit counts as within it.
        if (bitmapSizeInBytes <= MAX_SIZE) {
            // 未超过目标大小，直接复制bitmap
            closeableReference = bitmapFactory.createBitmap(bitmap);
        } else {
            LogUtil.logDebugFormat("压缩前图片大小为:%d,目标大小为:%d", bitmapSizeInBytes, MAX_SIZE);
            // Integer division truncates before sqrt, so the loop below corrects upward. With
            // 4,000,000 bytes and a 1,048,576 limit, 4,000,000/1,048,576 gives 3 and the start
            // scale is 1.732. The loop goes 1.732 → 1.905 → 2.096, where 4,000,000/2.096² ≈
            // 910,500 fits.
            float scale = (float) Math.sqrt(bitmapSizeInBytes / MAX_SIZE);
            while (bitmapSizeInBytes / scale / scale > MAX_SIZE) {
                scale *= 1.1;
            }
            Matrix matrix = new Matrix();
            // Shrinking both axes by 1/scale divides the pixel count, and so the bytes, by scale
            // squared.
            matrix.postScale(1.0f / scale, 1.0f / scale);
            LogUtil.logDebugFormat("压缩后计算大小为:%f，目标大小为:%d", bitmapSizeInBytes / scale / scale, MAX_SIZE);
            // filter=true smooths the downscale; the source bitmap is left as is.
            closeableReference = bitmapFactory.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return closeableReference;
    }

    //有请求时使用该请求的编码缓存key
    @Override
    public CacheKey getPostprocessorCacheKey() {
        CacheKey cacheKey;
        // Without a request, the base class key is used.
        if (request == null) {
            cacheKey = super.getPostprocessorCacheKey();
        } else {
            cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
            LogUtil.logFormat("CacheKey:%s", cacheKey.toString());
        }

        return cacheKey;
    }
}

/*
 * Loads a fixed image URL through ImageLoader and logs the resulting bitmap, together with whether
 * it has already been recycled. The label field is stored but never read.
 */
package com.framework.component.testtools.runnable;

import android.graphics.Bitmap;

import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.framework.component.testtools.TemporaryPageActivity;

public class ImageTest implements Runnable {
    private final TemporaryPageActivity activity;
    private final String label;
    static final String imageUrl ="http://files.example/fetch/vp/img/20170322/5b70a4b9-a1ec-4c31-ab9f-dac99b442808.png";

    public ImageTest(TemporaryPageActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void run() {
        ImageLoader.loadBitmap(imageUrl, new BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(IBitmapWrapper bitmapWrapper) {

                Bitmap bitmap = bitmapWrapper.getBitmap();
                // isRecycled reports whether the bitmap handed to the callback can still be drawn
                // at the moment the callback runs.
                LogUtil.logObject("bitmap：" + bitmap+",isRecycled:"+bitmap.isRecycled());
            }

            @Override
            public void onLoadFailed(Throwable e) {

            }
        });
    }
}

/*
 * Picasso transformation that crops the source to a square the length of its shorter side and
 * paints it as an anti-aliased circle on a new bitmap of the same config. The key "circle" keeps
 * its results apart from other transformations in Picasso's cache.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * description: 圆形图片变换
 */
public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // The square is taken from the top-left corner, not the centre. A 300x200 source yields
        // the 200x200 region starting at (0,0). An already-square source may come back as the same
        // object, hence the identity check below.
        Bitmap squaredBitmap = Bitmap.createBitmap(source, 0, 0, size, size);
        // 图片配置 ，缓存成功后回收图片
        Bitmap.Config config = source.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        final Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        if (bitmap != null) {
            if (squaredBitmap != source) {
                // The source is recycled only when a new bitmap replaces it, as Picasso expects of
                // a transformation.
                source.recycle();
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            // Radius and centre are both half the side, so the circle touches all four edges of
            // the bitmap.
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        } else {
            return source;
        }
    }

    @Override
    public String key() {
        return "circle";
    }
}

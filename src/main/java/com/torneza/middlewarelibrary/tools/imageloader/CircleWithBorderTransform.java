/*
 * Builds the same top-left square crop and anti-aliased circle as CircleTransform, then strokes a
 * thin opaque white ring just inside the circle's edge. The key "circle_with_border" keeps these
 * cached results apart from the plain circle.
 */
package com.torneza.middlewarelibrary.tools.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * description: 带边框的圆形图片变换
 */
public class CircleWithBorderTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        Bitmap squaredBitmap = Bitmap.createBitmap(source, 0, 0, size, size);
        // 图片配置 ，缓存成功后回收图片
        Bitmap.Config config = source.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        final Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        if (bitmap != null) {
            // The source is recycled only when the square crop is a different object from it.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            Paint boarder = new Paint();
            // 0xffffffff is opaque white.
            boarder.setColor(0xffffffff);
            boarder.setAntiAlias(true);
            boarder.setStyle(Paint.Style.STROKE);
            boarder.setStrokeWidth(2);
            // The 2 px stroke is centred on radius r - 2, so it covers r - 3 to r - 1 and stays
            // inside the bitmap. For a 100 px side, r is 50 and the ring spans radii 47 to 49.
            canvas.drawCircle(r, r, r - 2, boarder);

            // The crop is recycled only after the shader has drawn from it.
            squaredBitmap.recycle();
            return bitmap;
        } else {
            return source;
        }
    }

    @Override
    public String key() {
        return "circle_with_border";
    }
}

/*
 * Draws a dimmed full-view overlay with a see-through circle and a guide image placed just above
 * and to the left of that circle. The circle's centre and radius are set only by the four-argument
 * constructor; the other constructors leave all three at zero.
 */
package com.framework.component.module.house.ownercenter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.android.R;

public class GuideView extends View {
    private float centerX;
    private float centerY;
    /**
     * Zero unless the four-argument constructor set it, in which case the circle is drawn with
     * radius 0.
     */
    private float radius;

    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, float centerX, float centerY, float radius) {
        super(context);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //整个布局的颜色
        canvas.drawColor(Color.parseColor("#cc000000"));
        // Alpha 0 with SRC_IN gives alpha 0 wherever the circle covers, so the dark fill is
        // cleared there and the content underneath shows through.
        paint.setAlpha(0);
        paint.setAntiAlias(true);
        //设置复合模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //画一个圆
        canvas.drawCircle(centerX, centerY, radius, paint);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.owner_center_guide);
        paint.reset();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // With centerX 300, radius 50 and a 200-wide bitmap, x is 300 - 50 - 100 = 150; with
        // centerY 400 and a 100-high bitmap, y is 400 - 50 - 100 - 10 = 240, so the image ends 10
        // px above the circle's top edge at 350.
        canvas.drawBitmap(bitmap, centerX - radius - bitmapWidth / 2,
                centerY - radius - bitmapHeight - 10, paint);
    }
}

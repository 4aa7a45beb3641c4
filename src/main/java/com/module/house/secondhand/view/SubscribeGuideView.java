/*
 * Draws a dim overlay over the whole view, cuts a transparent rounded rectangle at the coordinates
 * given to the constructor, and places a guide bitmap above that cutout. Only the five-argument
 * constructor sets up the paint, blend mode, bitmap and rectangle that onDraw uses.
 */
package com.module.house.secondhand.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class SubscribeGuideView extends View {

    private PorterDuffXfermode xfermode;
    private Paint paint;
    private float left;
    private float top;
    private float right;
    private float bottom;
    private RectF rect;
    private Bitmap guideBitmap = null;

    public SubscribeGuideView(Context context, float left, float top, float right, float bottom) {
        super(context);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        guideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_save_subscribe_guide);
        paint = new Paint();
        rect = new RectF(left, top, right, bottom);
    }

    public SubscribeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A software layer makes the SRC_IN blend below act on the overlay pixels this view has
        // just drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.reset();
        // With SRC_IN and zero source alpha, the rounded rectangle's pixels become fully
        // transparent, which cuts the hole in the overlay.
        paint.setAlpha(0);
        paint.setAntiAlias(true);
        paint.setXfermode(xfermode);
        // Black at alpha 0xcc (204 of 255) fills the whole canvas before the cutout is drawn.
        canvas.drawColor(Color.parseColor("#cc000000"));
        canvas.drawRoundRect(rect, UIUtils.dp2px(2), UIUtils.dp2px(2), paint);
        // The reset removes the xfermode so the bitmap draws normally.
        paint.reset();
        int width = guideBitmap.getWidth();
        int height = guideBitmap.getHeight();
        // Integer math: a 200-px-wide bitmap with left 300 lands at x = 300 - 150 = 150, and top -
        // height puts its bottom edge on the cutout's top edge.
        canvas.drawBitmap(guideBitmap, left - width * 3/ 4, top - height, paint);
    }
}

/*
 * Frame layout that paints a drop shadow as its own background bitmap. Construction reads the
 * shadow attributes and pads the children inward by spread plus offset, leaving a margin for the
 * shadow. The bitmap is rebuilt from the current fields on size changes and, after
 * invalidateShadow, on the next layout. The setters only store values, so invalidateShadow is
 * needed for them to show, and the padding stays as computed at construction.
 */
package com.torneza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydetec.sh.android.R;

/**
 * 阴影布局
 */
public class ShadowLayout extends FrameLayout {

    protected float shadowOffsetX;
    protected float shadowOffsetY;
    protected float shadowSpread;
    protected float cornerRadius;
    protected int shadowColor;
    /**
     * When true, every size change with a positive size regenerates the bitmap; when false, only a
     * missing background or a pending invalidateShadow does.
     */
    private boolean redrawOnSize = true;
    private boolean layoutPending = false;

    public ShadowLayout(Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow(context, attrs);
    }

    /**
     * Returning 0 keeps the shadow bitmap background, which matches the previous size, from
     * setting a minimum size for measurement.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    public void setShadowOffsetX(float offset) {
        shadowOffsetX = offset;
    }

    public void setShadowOffsetY(float offset) {
        shadowOffsetY = offset;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowSpread(float shadowSpread) {
        this.shadowSpread = shadowSpread;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are skipped since a bitmap cannot be created with width or height 0; the
        // pending flag is cleared here so onLayout does not rebuild the same bitmap again.
        if (w > 0 && h > 0
                && (getBackground() == null || redrawOnSize || layoutPending)) {
            layoutPending = false;
            updateBackground(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Handles an invalidateShadow request when layout happens without a size change.
        if (layoutPending) {
            layoutPending = false;
            updateBackground(right - left, bottom - top);
        }
    }

    public void setRedrawOnSize(boolean redrawOnSize) {
        this.redrawOnSize = redrawOnSize;
    }

    public void invalidateShadow() {
        // The flag must be set before requestLayout so the following onSizeChanged or onLayout
        // sees it and rebuilds the bitmap.
        layoutPending = true;
        requestLayout();
        invalidate();
    }

    private void initShadow(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        onShadowInit(context);
        // Worked example: spread 8 and x offset -3 give horizontal padding (int)(8 + 3) = 11 on
        // both left and right; the cast truncates any fraction.
        int xPadding = (int) (shadowSpread + Math.abs(shadowOffsetX));
        int yPadding = (int) (shadowSpread + Math.abs(shadowOffsetY));
        setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    private void updateBackground(int bgWidth, int bgHeight) {

        Bitmap bitmap = createShadowBitmap(bgWidth, bgHeight, cornerRadius, shadowSpread,
                shadowOffsetX, shadowOffsetY, shadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // setBackground exists only from API 16 (JELLY_BEAN), so up to and including that level
        // the older setBackgroundDrawable is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray attr = obtainAttributes(context, attrs, R.styleable.ShadowLayout);

        if (attr == null) {
            return;
        }
        try {
            // Style indices 0 to 4 map to corner radius, spread, color, x offset and y offset;
            // radius, spread and color fall back to resource values, the offsets to 0.
            cornerRadius = attr.getDimension(0,
                    getResources().getDimension(2131362018));
            shadowSpread = attr.getDimension(1,
                    getResources().getDimension(2131362058));
            shadowOffsetX = attr.getDimension(3, 0);
            shadowOffsetY = attr.getDimension(4, 0);
            shadowColor = attr.getColor(2,
                    getResources().getColor(2131624090));
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            attr.recycle();
        }
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attr) {
        return context.obtainStyledAttributes(attrs, attr, 0, 0);
    }

    /**
     * Hook for subclasses, called during construction after the attributes are read.
     */
    protected void onShadowInit(Context context) {
    }

    /*================================================================================================================*/
    // render shadow
    /*================================================================================================================*/

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float shadowRadius, float blurRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {

        // ALPHA_8 keeps only an alpha channel.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);
        RectF shadowRect = new RectF(
                blurRadius,
                blurRadius,
                shadowWidth - blurRadius,
                shadowHeight - blurRadius);
        // The rectangle is inset by the blur radius and by the absolute offsets on both sides, so
        // the sign of dx and dy does not change its size; for 200x100, blur 10, dx 4, dy -6 it
        // spans left 14, top 16, right 186, bottom 84.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }
        Canvas canvas = new Canvas(output);
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor the shadow layer is skipped, so only the fill is drawn.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(blurRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, shadowPaint);

        return output;
    }
}

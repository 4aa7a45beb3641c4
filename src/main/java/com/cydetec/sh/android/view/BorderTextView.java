/*
 * A TextView that, once a color string is set, strokes a 5-pixel border along its four edges
 * before drawing its text. With no color it draws as a plain TextView. setColorString stores the
 * color and invalidates, so the next onDraw uses it.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BorderTextView extends TextView {

    public String colorString;
    private Paint paint = new Paint();
    /**
     * Pulls the right and bottom lines in to the last pixel column and row. For a width of 100,
     * the right edge is drawn at x = 99.
     */
    private int lineOffset = 1;

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderTextView(Context context, String colorString) {
        super(context);
        this.colorString = colorString;
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorString == null) {
            super.onDraw(canvas);
            return;
        }
        // The string is parsed on every draw. Color.parseColor throws IllegalArgumentException for
        // any string it does not recognise.
        int intColor = Color.parseColor(colorString);
        paint.setColor(intColor);
        paint.setStrokeWidth(5f);
        // 上面
        canvas.drawLine(0, 0, getWidth() - lineOffset, 0, paint);
        // 左边
        canvas.drawLine(0, 0, 0, getHeight() - lineOffset, paint);
        // 右边
        canvas.drawLine(getWidth() - lineOffset, 0, getWidth() - lineOffset,
                getHeight() - lineOffset, paint);
        // 下边
        canvas.drawLine(0, getHeight() - lineOffset, getWidth() - lineOffset,
                getHeight() - lineOffset, paint);
        // The text is drawn after the border lines, so it paints over them where they overlap.
        super.onDraw(canvas);
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
        invalidate();
    }
}

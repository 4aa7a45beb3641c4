/*
 * A SeekBar that draws a label, displayTime followed by unitText, centred on its thumb; e.g. 15
 * and "min" give "15min". Each setter stores its value and invalidates, and onDraw paints the
 * label over the bar.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar that writes the chosen time (with its unit, "min" say) on its thumb. */
public class TimeSeeKBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String unitText = "";
    private int displayTime;
    private int offsetX;
    private int offsetY;

    public TimeSeeKBar(Context context) {
        this(context, null);
    }

    public TimeSeeKBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes the x given to drawText the label's horizontal middle.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF394043);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDisplayTime(int time) {
        displayTime = time;
        invalidate();
    }

    public void setUnitText(String unit) {
        unitText = unit == null ? "" : unit;
        invalidate();
    }

    public void setTimeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTimeTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /** Moves the text by dx, dy pixels from the thumb's centre. */
    public void setTextOffset(int dx, int dy) {
        offsetX = dx;
        offsetY = dy;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getThumb() == null) {
            return;
        }
        Rect bounds = getThumb().getBounds();
        String text = displayTime + unitText;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The thumb's bounds are relative to the origin the bar translates to before drawing it,
        // padding-left minus thumb offset, so the same shift maps them into view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX() + offsetX;
        // Subtracting (ascent+descent)/2 puts the text's vertical middle on the thumb centre; e.g.
        // ascent -10 and descent 3 move the baseline 3.5px down.
        float y = getPaddingTop() + bounds.exactCenterY() - (fm.ascent + fm.descent) / 2 + offsetY;
        canvas.drawText(text, x, y, textPaint);
    }
}

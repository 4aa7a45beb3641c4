/*
 * Draws a track with one thumb and maps touches to a value between min and max, optionally snapped
 * to multiples of step counted from min. Range changes, setValue and drags all pass through clamp,
 * so the value stays in range. The listener receives the thumb value and max; setValue always
 * notifies, a drag notifies only on a real change, and setRangeWithCells never notifies.
 */
package com.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over a range of values, optionally in steps (cells). The thumb's value is the first
 * entry of getCurrentRange(); the listener hears every change.
 */
public class RangeSeekBar extends View {

    /**
     * The value changed, by a drag (isFromUser) or by setValue.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private float min = 0;
    private float max = 100;
    private float step = 0;
    private float value = 0;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels once; it sets the track inset and the measured height.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max) {
        setRangeWithCells(min, max, 0);
    }

    public void setRangeWithCells(int min, int max, int step) {
        this.min = min;
        // A max below min is raised to min; the range is then empty and the thumb is drawn at the
        // left.
        this.max = Math.max(min, max);
        this.step = step;
        value = clamp(value);
        invalidate();
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
        notifyChanged(false);
    }

    public float[] getCurrentRange() {
        return new float[]{value, max};
    }

    private float clamp(float v) {
        float c = Math.max(min, Math.min(max, v));
        if (step > 0) {
            // Snaps to the nearest step from min; e.g. min 0, max 14, step 5, value 14:
            // round(2.8)=3 gives 15, capped back to 14.
            c = Math.min(max, min + Math.round((c - min) / step) * step);
        }
        return c;
    }

    private void notifyChanged(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, value, max, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1 pixel, so the touch fraction never divides by zero on a narrow view.
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Fraction of the range along the track, e.g. min 0, max 100, value 25 is a quarter along;
        // an empty range pins the thumb left.
        float x = max == min ? left() : left() + (value - min) / (max - min) * trackWidth();
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), cy, left() + trackWidth(), cy, paint);
        paint.setColor(Color.rgb(0x00, 0xae, 0x66));
        canvas.drawLine(left(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Limited to 0..1 so a finger beyond either end holds the thumb at that end.
                float ratio = Math.max(0, Math.min(1, (event.getX() - left()) / trackWidth()));
                float newValue = clamp(min + ratio * (max - min));
                // Moves within one step give the same value and cause no redraw or callback.
                if (newValue != value) {
                    value = newValue;
                    invalidate();
                    notifyChanged(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * A view that draws LETTERS in equal-height slots down its padded height and maps a touch's y
 * position to a slot. onTouchEvent keeps track of the chosen slot and tells the listener only when
 * the slot changes. It clears the choice when the finger lifts or the gesture is cancelled. onDraw
 * highlights the chosen slot.
 */
package com.framework.component.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of the city list: "热" (hot cities) and A to Z, top to bottom. A
 * touch or a drag reports the letter under the finger each time it changes.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The array order is both the order of the slots on screen and the set of strings the listener
     * receives.
     */
    public static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is held; any other value is an index into LETTERS.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Each letter gets an equal share of the inner height; for example, 540 pixels gives 20
        // per slot.
        float cell = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#39ac6a") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == chosen);
            // Subtracting half of descent plus ascent centres the glyph vertically in its slot,
            // because ascent is negative.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: with 540 pixels of inner height and no top padding, y = 95 gives 95 / 540 * 27
        // = 4.75, so index 4, "D". A view with no height gives -1, which is clamped to 0.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // Touches above or below the view clamp to the first or last letter.
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight but does not notify the listener.
                chosen = -1;
                invalidate();
                break;
            default:
                // Down and move events both land here; staying in the same slot is not reported
                // again.
                if (index != chosen) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims the whole gesture, so the later moves and the lift reach this
        // view.
        return true;
    }
}

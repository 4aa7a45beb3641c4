/*
 * Clips an ImageView's drawing to a rounded rectangle plus a small triangle on one side.
 * setArrowLocation picks the side and redraws, and any value other than LOCATION_RIGHT draws the
 * left form.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A chat picture clipped to a rounded bubble with a small arrow on the left (0) or right (1)
 * side, towards its sender.
 */
public class BubbleImageView extends ImageView {

    public static final int LOCATION_LEFT = 0;
    public static final int LOCATION_RIGHT = 1;

    private int arrowLocation = LOCATION_LEFT;
    private final Path path = new Path();

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setArrowLocation(int arrowLocation) {
        this.arrowLocation = arrowLocation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density: at density 2 the arrow is 12px deep, the corners are
        // 16px and the arrow's tip sits 36px from the top (24 + 12).
        float arrow = 6 * d, radius = 8 * d, top = 12 * d;
        float w = getWidth(), h = getHeight();
        path.reset();
        if (arrowLocation == LOCATION_RIGHT) {
            // The rounded body leaves an arrow-wide strip free on the arrow side, where the
            // triangle from top to top + 2*arrow points outward.
            path.addRoundRect(new RectF(0, 0, w - arrow, h), radius, radius, Path.Direction.CW);
            path.moveTo(w - arrow, top);
            path.lineTo(w, top + arrow);
            path.lineTo(w - arrow, top + 2 * arrow);
        } else {
            path.addRoundRect(new RectF(arrow, 0, w, h), radius, radius, Path.Direction.CW);
            path.moveTo(arrow, top);
            path.lineTo(0, top + arrow);
            path.lineTo(arrow, top + 2 * arrow);
        }
        path.close();
        // The canvas state is saved and restored so the clip does not carry over into later
        // drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

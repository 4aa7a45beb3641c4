/*
 * Paints a white pill-shaped background behind the text, made of half discs at both ends joined by
 * a rectangle; the superclass then draws the text on top.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class HomepageSelectCityTextView extends TextView {
    public HomepageSelectCityTextView(Context context) {
        super(context);
    }

    public HomepageSelectCityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        int height = getHeight();
        int width = getWidth();
        // The float-bounds drawArc overload needs API 21, so older versions draw full circles
        // whose inner halves the rectangle covers anyway. Example: width 100 and height 40 give
        // end caps spanning 0–40 and 60–100 and a rectangle from 20 to 80.
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawArc(0.0f, 0.0f, height, height, 90.0f, 180.0f, false, circlePaint);
            canvas.drawArc(width - height, 0.0f, width, height, -90.0f, 180.0f, false, circlePaint);
        } else {
            canvas.drawCircle(height / 2, height / 2, height / 2, circlePaint);
            canvas.drawCircle(width - height / 2, height / 2, height / 2, circlePaint);
        }
        canvas.drawRect(height / 2, 0.0f, width - height / 2, height, circlePaint);
        super.onDraw(canvas);
    }
}

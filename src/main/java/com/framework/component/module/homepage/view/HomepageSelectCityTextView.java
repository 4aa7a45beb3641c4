/*
 * Draws a white pill shape behind the text, then lets TextView draw the text on top. The pill is
 * made of end caps whose diameter equals the view height, joined by a rectangle between their
 * centres.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        RectF rectF ;

        // The height serves as the cap diameter. For a 100x40 view, the caps fill x 0–40 and
        // 60–100, and the rectangle spans x 20–80.
        int mWidth = getHeight();

        // From Lollipop on, two outward-facing half arcs are drawn. Older versions draw full
        // circles, whose inner halves are covered by the rectangle anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rectF = new RectF(0, 0, mWidth, mWidth);
            canvas.drawArc(rectF, 90, 180, false, p);

            rectF = new RectF(getWidth() - mWidth, 0, getWidth(), mWidth);
            canvas.drawArc(rectF, -90, 180, false, p);
        } else {
            canvas.drawCircle(mWidth/2, mWidth/2, mWidth/2, p);
            canvas.drawCircle(getWidth()-mWidth/2, mWidth/2, mWidth/2, p);
        }

        canvas.drawRect(mWidth/2, 0, getWidth()-mWidth/2, mWidth, p);
        // The text is drawn last so it sits above the fill.
        super.onDraw(canvas);
    }
}

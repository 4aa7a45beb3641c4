/*
 * Draws one region as a filled path in a colour that starts fully transparent and is switched by
 * applyDrawColor and resetColor, both of which request a redraw.
 */
package com.module.house.housestyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class PolygonView extends View {

    Paint paint = new Paint();
    Path path;
    private int defaultColor = Color.argb(0, 255, 255, 255);
    private int drawColor = defaultColor;

    public PolygonView(Context context, Path path) {
        super(context);
        this.path = path;
    }

    public int getDrawColor() {
        return drawColor;
    }

    /**
     * Only stores the colour; unlike applyDrawColor it does not invalidate, so the change shows at
     * the next redraw.
     */
    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(drawColor);
        // Clipping to the path keeps the fill inside the region's outline.
        canvas.clipPath(path);
        canvas.drawPath(path, paint);

    }

    public void resetColor() {
        //Reset Default Color
        drawColor = defaultColor;
        invalidate();
    }

    public void applyDrawColor(int color) {
        drawColor = color;
        invalidate();
    }
}

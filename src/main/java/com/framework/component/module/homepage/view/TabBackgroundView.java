/*
 * Paints a white background shape behind the selected tab in a row of tabNum equal tabs, drawn by
 * hand in onDraw. setTab picks the left, center or right shape and setTabNum the tab count; both
 * trigger a redraw. The left and right shapes round the outer top corner with a 3 dp radius and
 * slope their inner edge down into the neighbouring tab; the center shape is a trapezoid wider at
 * the bottom.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.android.utils.UIUtils;

/**
 * TabView背景View
 *
 */
public class TabBackgroundView extends View {

    public static final int STYLE_LEFT = 1;
    public static final int STYLE_CENTER = 2;
    public static final int STYLE_RIGHT = 3;
    private int tabNum = 2;//tab数量
    private int tab = STYLE_LEFT;// tab 位置

    public TabBackgroundView(Context context) {
        super(context);
    }

    public TabBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();
        int r = UIUtils.dp2px(3);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // 圆弧
        int d = h / 10;
        // For height 100: d = 10, x = 9, y = 95 and s = 25, so the slope spans 25 px across the
        // bottom of the neighbouring tab.
        int x = d * 97 / 100;
        int y = h - d / 2;
        int s = y * 27 / 100;


        // Each tab gets an equal integer share of the width; setTabNum refuses values below 1, so
        // this never divides by zero.
        int width = getWidth() / tabNum;
        switch (tab) {
            case STYLE_LEFT:
                // A corner circle plus two rectangles give a block whose top-left corner alone is
                // rounded.
                canvas.drawCircle(r, r, r, paint);// 左上角圆弧
                canvas.drawRect(new Rect(0, r, r, h), paint);// 补充圆弧左边的缺失
                canvas.drawRect(new Rect(r, 0, width, h), paint);// 矩形
                canvas.drawCircle(width, d, d, paint);// 圆弧
                canvas.drawRect(new Rect(width, h - y, width + x, h), paint);// 补充圆弧右边的缺失

                Path path = new Path();
                path.moveTo(width + x, h);
                path.lineTo(width + x + s, h);
                path.lineTo(width + x, h - y);
                path.close();
                canvas.drawPath(path, paint);
                break;
            case STYLE_CENTER:
                // For height 100, ss = 27, so the shape covers the second tab's edges at the top
                // and reaches 27 px past each side at the bottom.
                int ss = h * 27 / 100;
                Path p = new Path();
                p.moveTo(width - ss, h);
                p.lineTo(width * 2 + ss, h);
                p.lineTo(width * 2, 0);
                p.lineTo(width, 0);
                p.close();
                canvas.drawPath(p, paint);
                break;
            case STYLE_RIGHT:
                canvas.drawCircle(w - r, r, r, paint);// 右上角圆弧
                canvas.drawRect(new Rect(w - r, r, w, h), paint);// 补充圆弧右边的缺失
                // The last tab starts here; the right shape mirrors the left one about this edge.
                int left = width * (tabNum - 1);
                canvas.drawRect(new Rect(left, 0, w - r, h), paint);// 矩形
                canvas.drawCircle(left, d, d, paint);// 圆弧
                canvas.drawRect(new Rect(left - x, h - y, left, h), paint);// 补充圆弧左边的缺失

                Path p0 = new Path();
                p0.moveTo(left - x, h);
                p0.lineTo(left - x - s, h);
                p0.lineTo(left - x, h - y);
                p0.close();
                canvas.drawPath(p0, paint);
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * 1、2、3
     *
     * @param type tab 类型
     */
    public void setTab(int type) {
        // Any value other than 1, 2 or 3 leaves the view blank, since the switch in onDraw has no
        // default.
        tab = type;
        invalidate();
    }

    /**
     * 设置Tab数量
     *
     * @param num
     */
    public void setTabNum(int num) {
        if (num > 0) {
            tabNum = num;
            invalidate();
        }
    }
}

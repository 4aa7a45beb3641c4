/*
 * Draws a circular progress ring. It paints a faint full ring, then a white round-capped arc whose
 * sweep is progress out of maxProgress, then two thin faint circles around it. setProgress stores
 * the value and invalidates, which must happen on the UI thread. setProgressNotInUiThread also
 * attaches a rotation animation to a caller-supplied view and uses postInvalidate, which may be
 * called from another thread. onDraw reads progress and maxProgress on every pass, so
 * setMaxProgress shows only on the next redraw.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class CircleProgressBar extends View {

    private int maxProgress = 100;
    private int progress = 0;


    /**
     * 环形进度条宽度
     */
    private int progressStrokeWidth = 40;
    /**
     * 进度弧宽度
     */
    private int marxArcStorkeWidth = 39;

    RectF oval = new RectF();

    Paint paint = new Paint();


    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both sides are clamped to the smaller one, so drawing stays in a square anchored at the
        // top-left: a 400x300 view draws in 300x300.
        int height = getHeight();
        int width = getWidth();
        if (width > height) {
            width = height;
        }
        if (height > width) {
            height = width;
        }
        paint.setAntiAlias(true);    //消除锯齿
        paint.setColor(Color.parseColor("#0B000000"));    //绘制透明色
        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The arc rectangle is inset by half the stroke plus 70 px so the 40 px stroke stays
        // inside. At 300 px that is 90 px per side, giving (90,90)-(210,210).
        oval.left = (progressStrokeWidth / 2) + 70;                              //左上角x
        oval.top = (progressStrokeWidth / 2) + 70;                               //左上角y
        oval.right = width - progressStrokeWidth / 2 - 70;                       //右下角x
        oval.bottom = height - progressStrokeWidth / 2 - 70;                     //右下角y
        canvas.drawArc(oval, -90, 360, false, paint);          //绘制底色圆弧
        // Angles run clockwise from 3 o'clock, so the progress arc below starts at 90 (the
        // bottom), and progress 25 of 100 sweeps 90 degrees. Float.valueOf forces float division,
        // so partial ratios aren't truncated to zero.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(marxArcStorkeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        //绘制进度
        canvas.drawArc(oval, 90, 360 * (Float.valueOf(progress) / maxProgress), false, paint);          //绘制白色圆弧

        // The outer circles share the arc's center but are sized from the clamped width with
        // integer division: at 300 px the radii are 148 and 108.
        float finalSquareradius = width / 2 - 2;
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#0Bffffff"));
        canvas.drawCircle(oval.centerX(), oval.centerY(), finalSquareradius, paint);
        paint.setColor(Color.parseColor("#1Affffff"));
        canvas.drawCircle(oval.centerX(), oval.centerY(), finalSquareradius - 40, paint);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress, View marxRotationView) {
        this.progress = progress;
        // The end angle is the progress share of a full turn, truncated to int: 50 of 100 gives
        // 180, and pointRotationAnima then adds 306 for a final 486 degrees.
        marxRotationView.setAnimation(pointRotationAnima(0, (int) (360 / (float) maxProgress * progress)));
        postInvalidate();
    }

    private Animation pointRotationAnima(float fromDegrees, float toDegrees) {
        // 360 * 17 / 20 is integer arithmetic, adding exactly 306 degrees. The view pivots on its
        // own center, repeats once (so it plays twice), and fillAfter keeps the end angle.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees + 360 * 17 / 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(1);
        rotate.setFillAfter(true);
        return rotate;
    }

}

/*
 * Draws a circular progress ring: a background arc, then a progress arc with a sweep gradient,
 * with optional title, value and unit text stacked at the centre. initAttributes reads the XML
 * attributes into paints and fields once. onMeasure picks the size and then builds arcBounds and
 * the gradient, so it must run before onDraw, which uses both. setProgress clamps the value and
 * asks for a redraw, while the other setters only change fields that are read on the next measure
 * or draw.
 */
package com.torneza.android.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.cydetec.sh.android.R;

/**
 * the circle progress
 * 
 */
public class CircleProgressBar extends View {

    //circle backgound
    private Paint backgroundPaint;
    //circle's stroke width
    private float strokeWidth;

    //progress
    private Paint progressPaint;
    //the progress arc's stroke width
    private float progressStrokeWidth;

    //是否亮色
    private boolean highlighted;
    //除去progressBar外的其他需要花的视图
    private Paint titlePaint;
    private Paint valuePaint;
    private Paint unitPaint;
    private boolean showTitle;
    private boolean showValue;
    private boolean showUnit;
    private String title;
    private float progress;
    private float maxProgress;
    private float valueTextSize;

    private int sweepAngle;
    private float startAngle;

    //view矩形
    private RectF arcBounds;

    //view的中心点
    private float center;
    private String unitText;

    private SweepGradient gradient;
    private Matrix rotateMatrix;
    private int[] gradientColors;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // attributes are read by their index in the CircleProgressBar styleable
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Styleable entries are read by index with fallback defaults; the value size comes from
        // index 19 and the unit size from index 18.
        int bgColor = attr.getColor(0, Color.BLACK);
        strokeWidth = attr.getDimension(1, 2.0F);
        int progressColor = attr.getColor(2, Color.GREEN);
        int startColor = attr.getColor(3, progressColor);
        int endColor = attr.getColor(4, progressColor);
        progressStrokeWidth = attr.getDimension(5, 1.0F);
        showTitle = attr.getBoolean(7, false);
        showValue = attr.getBoolean(8, false);
        showUnit = attr.getBoolean(9, false);
        title = attr.getString(10);
        unitText = attr.getString(11);
        progress = attr.getFloat(12, 0.f);
        maxProgress = attr.getFloat(13, 360.0F);
        int titleTextColor = attr.getColor(14, Color.GREEN);
        int valueTextColor = attr.getColor(15, Color.GREEN);
        int unitTextColor = attr.getColor(16, titleTextColor);
        float titleTextSize = attr.getDimension(17, 15.0F);
        valueTextSize = attr.getDimension(19, 55.0F);
        float unitTextSize = attr.getDimension(18, 15.0F);
        sweepAngle = attr.getInteger(20, 360);
        startAngle = attr.getFloat(21, -90f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setColor(titleTextColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setColor(unitTextColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        // Colours for the sweep gradient, in order: progress colour, start colour, end colour;
        // both start and end fall back to the progress colour.
        gradientColors = new int[]{progressColor,startColor,endColor};

        rotateMatrix = new Matrix();
        attr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画底圆
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
        //画进度progress的扇形

        rotateMatrix.setRotate(140f,center,center);

        gradient.setLocalMatrix(rotateMatrix);
        progressPaint.setShader(gradient);

        // The arc length always scales to a full circle, whatever sweepAngle is: progress 25 with
        // maxProgress 100 gives 90 degrees.
        float angle = 360 * (progress / maxProgress);
        canvas.drawArc(arcBounds, startAngle, angle, false, progressPaint);


        if (showTitle) {
            // Title sits one value-text height above the centre and the unit one below it, with
            // the value on the centre line.
            canvas.drawText(title, center, center - valueTextSize, titlePaint);
        }

        if (showValue) {
            // Shows the value with one decimal place, for example 42.5.
            canvas.drawText(String.format("%.1f", progress), center, center, valuePaint);
        }

        if (showUnit) {
            canvas.drawText(unitText, center, center + valueTextSize, unitPaint);
        }
    }

    public void setProgress(float progress) {
        // Clamps into [0, maxProgress]: with maxProgress 360, 400 becomes 360 and -5 becomes 0.
        // postInvalidate lets this be called off the UI thread.
        progress = progress > maxProgress ? maxProgress : progress;
        progress = progress < 0 ? 0 : progress;
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Default wanted size is 500 by 500; a shown title changes both to 1.5 times the title's
        // width, so the view stays square.
        int desireWidth = 500;
        int desireHeight = 500;

        if (showTitle) {
            Rect r = new Rect();
            titlePaint.getTextBounds(title, 0, title.length(), r);
            desireWidth = (int) (1.5 * r.width());
            desireHeight = (int) (1.5 * r.width());
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desireWidth, widthSize);
        } else {
            //Be whatever you want
            width = desireWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desireHeight, heightSize);
        } else {
            //Be whatever you want
            height = desireHeight;
        }

        setMeasuredDimension(width, height);
        int radius;
        // Integer division; the centre is taken from the width only and used for both x and y, so
        // a taller view leaves the ring at the top.
        center = width / 2;
        // Pulls the radius in by half of the wider stroke so neither ring is clipped; width 500
        // with strokes 2 and 10 gives centre 250 and radius 245.
        if (progressStrokeWidth > strokeWidth) {
            radius = (int) (center - progressStrokeWidth / 2);
        } else {
            radius = (int) (center - strokeWidth / 2);
        }
        // A square box around the centre; the same example gives bounds from 5 to 495 on both
        // axes.
        arcBounds = new RectF(center - radius, center - radius, center + radius, center + radius);
        // Rebuilt on every measure so the gradient's centre follows the new size.
        gradient = new SweepGradient(center,center,gradientColors,null);
    }

    public void setSweepAngle(int sweepAngle) {
        // Used only for the background arc; it takes effect on the next draw.
        this.sweepAngle = sweepAngle;
    }

    public void setMaxProgress(int maxProgress) {
        // Same field as setMaxProgressValue; setProgress clamps against it, so set it before the
        // progress.
        this.maxProgress = maxProgress;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setStrokeWidth(float strokeWidth) {
        // Changes only the radius worked out in the next onMeasure; the paint keeps the stroke
        // width it got in initAttributes.
        this.strokeWidth = strokeWidth;
    }

    public void setProgressStrokeWidth(float progressStrokeWidth) {
        this.progressStrokeWidth = progressStrokeWidth;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMaxProgressValue(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setStartAngle(float mStartAngle) {
        this.startAngle = mStartAngle;
    }
}

// Stand-in for MPAndroidChart's BarLineChartBase (small working chart replacement): two y axes and an x axis over
// the content area, with line and bar drawing. The whole data range is always shown: zoom and move calls are
// accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mCustomViewPortOffsets;
    /** Whether the x slots are centred between bounds (bars) or run edge to edge (lines only). */
    protected boolean mXCentred;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDefaultChartTouchListener(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Fixes the offsets around the content area, in pixels. */
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortOffsets = true;
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        invalidate();
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
        invalidate();
    }

    public void moveViewToX(float xIndex) {
        invalidate();
    }

    public void centerViewToAnimated(float xIndex, float yValue, YAxis.AxisDependency axis, long duration) {
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        float[] left = range(YAxis.AxisDependency.LEFT);
        float[] right = range(YAxis.AxisDependency.RIGHT);
        // an axis with no data of its own follows the other one, as the library does
        mAxisLeft.calculate(left != null ? left[0] : right != null ? right[0] : 0, left != null ? left[1] : right != null ? right[1] : 0);
        mAxisRight.calculate(right != null ? right[0] : left != null ? left[0] : 0, right != null ? right[1] : left != null ? left[1] : 0);
    }

    private float[] range(YAxis.AxisDependency dependency) {
        float[] r = null;
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            if (set.getAxisDependency() != dependency || set.getEntryCount() == 0) {
                continue;
            }
            float min = set.getYMin();
            float max = set.getYMax();
            if (set instanceof BarDataSet) {
                min = Math.min(0, min);
            }
            r = r == null ? new float[]{min, max} : new float[]{Math.min(r[0], min), Math.max(r[1], max)};
        }
        return r;
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortOffsets) {
            mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset);
            return;
        }
        super.calculateOffsets();
        float left = mViewPortHandler.offsetLeft() + (mAxisLeft.isEnabled() ? labelWidth(mAxisLeft) : 0);
        float right = mViewPortHandler.offsetRight() + (mAxisRight.isEnabled() ? labelWidth(mAxisRight) : 0);
        float labelHeight = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(mXAxis.getTextSize() / 2) : 0;
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        mViewPortHandler.restrainViewPort(left, mViewPortHandler.offsetTop() + (bottom ? 0 : labelHeight),
                right, mViewPortHandler.offsetBottom() + (bottom ? labelHeight : 0));
    }

    private float labelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mTextPaint.measureText(axis.getFormattedLabel(axis.mAxisMaximum)),
                mTextPaint.measureText(axis.getFormattedLabel(axis.mAxisMinimum))) + dp(6);
    }

    @Override
    protected float xToPixel(float xIndex) {
        float min = mXCentred ? -0.5f : 0f;
        float range = mXCentred ? mXAxis.mAxisRange + 1 : Math.max(1f, mXAxis.mAxisRange);
        return mViewPortHandler.contentLeft() + (xIndex - min) / range * mViewPortHandler.contentWidth();
    }

    @Override
    protected float yToPixel(float value, DataSet<?> set) {
        YAxis axis = set == null ? mAxisLeft : getAxis(set.getAxisDependency());
        float range = axis.mAxisRange == 0 ? 1 : axis.mAxisRange;
        return mViewPortHandler.contentBottom() - (value - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    @Override
    protected void drawAxes(Canvas canvas) {
        Paint paint = mRenderPaint;
        paint.setStyle(Paint.Style.STROKE);
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            int count = Math.max(2, axisLabelCount(axis));
            for (int i = 0; i < count; i++) {
                float value = axis.mAxisMinimum + axis.mAxisRange * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                if (isLeft && axis.isDrawGridLinesEnabled()) {
                    paint.setColor(axis.getGridColor());
                    paint.setStrokeWidth(axis.getGridLineWidth());
                    paint.setPathEffect(axis.getGridDashedLine() == null ? null : new DashPathEffect(axis.getGridDashedLine(), 0));
                    canvas.drawLine(left, y, right, y, paint);
                    paint.setPathEffect(null);
                }
                canvas.drawText(axis.getFormattedLabel(value), isLeft ? left - dp(3) : right + dp(3), y + dp(3), mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            List<String> labels = mData.getXVals();
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            boolean atBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
            float y = atBottom ? bottom + dp(mXAxis.getTextSize()) + dp(3) : top - dp(3);
            int count = mData.getXValCount();
            float widest = 1;
            for (int i = 0; i < count; i++) {
                widest = Math.max(widest, mTextPaint.measureText(xLabel(labels, i)));
            }
            int step = Math.max(1, (int) Math.ceil(widest * 1.2f / Math.max(1f, xToPixel(1) - xToPixel(0))));
            for (int i = 0; i < count; i += step) {
                float x = xToPixel(i);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(mXAxis.getGridColor());
                    paint.setStrokeWidth(mXAxis.getGridLineWidth());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                canvas.drawText(xLabel(labels, i), x, y, mTextPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                paint.setColor(mXAxis.getGridColor());
                canvas.drawLine(left, atBottom ? bottom : top, right, atBottom ? bottom : top, paint);
            }
        }
    }

    private int axisLabelCount(YAxis axis) {
        return axis.getLabelCount();
    }

    private String xLabel(List<String> labels, int i) {
        if (mXAxis.getValueFormatter() != null || labels == null || i >= labels.size()) {
            return mXAxis.getFormattedLabel(i);
        }
        return labels.get(i);
    }

    /** Draws each line data set as a polyline, with optional fill and points. */
    protected void drawLineData(Canvas canvas, LineData data) {
        Paint paint = mRenderPaint;
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet iset : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iset;
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = xToPixel(e.getXIndex());
                float y = yToPixel(e.getVal() * phaseY, set);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xToPixel(entries.get(entries.size() - 1).getXIndex()), mViewPortHandler.contentBottom());
                fill.lineTo(xToPixel(entries.get(0).getXIndex()), mViewPortHandler.contentBottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(set.getShader() != null ? 255 : 60);
                paint.setShader(set.getShader());
                canvas.drawPath(fill, paint);
                paint.setShader(null);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                for (Entry e : entries) {
                    float x = xToPixel(e.getXIndex());
                    float y = yToPixel(e.getVal() * phaseY, set);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(0xffffffff);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                    }
                }
            }
            drawValues(canvas, set, entries);
        }
    }

    /** Draws the bar data sets side by side in each x slot. */
    protected void drawBarData(Canvas canvas, BarData data) {
        Paint paint = mRenderPaint;
        paint.setStyle(Paint.Style.FILL);
        List<BarDataSet> sets = data.getDataSets();
        float slot = xToPixel(1) - xToPixel(0);
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            float groupWidth = slot * Math.min(data.getBarWidth(), 1f - set.getBarSpace());
            float barWidth = groupWidth / sets.size();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getXIndex()) - groupWidth / 2 + s * barWidth;
                float top = yToPixel(e.getVal() * mAnimator.getPhaseY(), set);
                float base = yToPixel(0, set);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), paint);
            }
            drawValues(canvas, set, set.getValues());
        }
    }

    private void drawValues(Canvas canvas, DataSet<?> set, List<? extends Entry> entries) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(9));
        mTextPaint.setColor(set.getColor());
        for (Entry e : entries) {
            canvas.drawText(mAxisLeft.getFormattedLabel(e.getVal()), xToPixel(e.getXIndex()),
                    yToPixel(e.getVal() * mAnimator.getPhaseY(), set) - dp(5), mTextPaint);
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXIndex(h.getXIndex());
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = xToPixel(e.getXIndex());
            float y = yToPixel(e.getVal() * mAnimator.getPhaseY(), set);
            Paint paint = mRenderPaint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(set instanceof LineDataSet ? dp(((LineDataSet) set).getHighlightLineWidth()) : dp(1));
            if (!(set instanceof LineDataSet) || ((LineDataSet) set).isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), paint);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, paint);
            }
        }
    }
}

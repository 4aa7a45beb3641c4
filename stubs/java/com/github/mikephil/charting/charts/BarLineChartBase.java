// Stand-in for MPAndroidChart's BarLineChartBase (small working chart replacement): two y axes and an x axis over
// the content area, and the value-to-pixel mapping its renderers draw with. The whole data range is always shown:
// zoom and move calls are accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mCustomViewPortOffsets;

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
        mHighlighter = new ChartHighlighter(this);
    }

    @Override
    public LineData getLineData() {
        return null;
    }

    @Override
    public BarData getBarData() {
        return null;
    }

    @Override
    public float getXPixel(float xIndex) {
        return xToPixel(xIndex);
    }

    @Override
    public float getYPixel(float value, YAxis.AxisDependency axis) {
        YAxis y = getAxis(axis);
        float range = y.mAxisRange == 0 ? 1 : y.mAxisRange;
        return mViewPortHandler.contentBottom() - (value - y.mAxisMinimum) / range * mViewPortHandler.contentHeight();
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

    /**
     * The flag is stored, but nothing in this stub draws a grid background. The library fills the
     * content area with the grid background color when the flag is set.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * The flag is only stored. This stub has no drag, pinch or double-tap gestures, unlike the
     * library's touch listener, so this flag and the scale and double-tap flags below change
     * nothing.
     */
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

    /**
     * Unlike the library, which scales the viewport around (x, y) and can zoom, fit, move and
     * center the view, this call only redraws. So do fitScreen, moveViewToX and
     * centerViewToAnimated below.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        invalidate();
    }

    public void fitScreen() {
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
        if (mDeltaX == 0) {
            return mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() / 2;
        }
        return mViewPortHandler.contentLeft() + (xIndex - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth();
    }

    @Override
    protected float yToPixel(float value, DataSet<?> set) {
        return getYPixel(value, set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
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
                // Labels are spread evenly from the minimum across the range, both ends included,
                // so they are rarely round numbers. For example, minimum 3, range 14 and count 5
                // give 3, 6.5, 10, 13.5 and 17. The library instead picks rounded intervals unless
                // the label count is forced.
                float value = axis.mAxisMinimum + axis.mAxisRange * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                // Only the left axis draws grid lines here, even when the right axis has them
                // enabled. The library draws them for each enabled axis that asks for them.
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
}

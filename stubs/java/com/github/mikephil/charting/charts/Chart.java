// Stand-in for MPAndroidChart's Chart (small working chart replacement): holds the data, the legend, the
// description and the highlight, draws them with a Canvas (the data through its renderer), and selects the
// nearest value on a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    /** Shown x range (in x index units) and its width. */
    protected float mXChartMin;
    protected float mXChartMax;
    protected float mDeltaX;
    protected DataRenderer mRenderer;
    protected ChartHighlighter mHighlighter;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected MarkerView mMarkerView;
    protected boolean mDrawMarkerViews = true;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(this);
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Recomputes the ranges from the data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        invalidate();
    }

    protected void calcMinMax() {
        mXChartMin = 0;
        mXChartMax = Math.max(0, mData.getXValCount() - 1);
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        mXAxis.calculate(0, mXChartMax);
    }

    public void setHighlighter(ChartHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public void setDescription(String text) {
        mDescription.setText(text);
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * Ignored in this stub. The library draws this text under the no-data text when the chart is
     * empty.
     */
    public void setNoDataTextDescription(String text) {
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarkerView(MarkerView view) {
        mMarkerView = view;
        if (view != null) {
            view.setChartView(this);
        }
    }

    public void setMarker(MarkerView view) {
        setMarkerView(view);
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkerViews = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = dp(left);
        mExtraTopOffset = dp(top);
        mExtraRightOffset = dp(right);
        mExtraBottomOffset = dp(bottom);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = dp(offset);
    }

    public void animateX(int duration, Easing.EasingOption easing) {
        mAnimator.animateX(duration, easing);
    }

    public void animateY(int duration) {
        mAnimator.animateY(duration, Easing.EasingOption.Linear);
    }

    public void animateY(int duration, Easing.EasingOption easing) {
        mAnimator.animateY(duration, easing);
    }

    public void animateXY(int durationX, int durationY) {
        mAnimator.animateXY(durationX, durationY, Easing.EasingOption.Linear);
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the value and tells the listener; null clears the highlight. */
    public void highlightValue(Highlight highlight) {
        Entry e = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mIndicesToHighlight = e == null ? null : new Highlight[]{highlight};
        if (mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                // Both listener overloads are called for one selection, so a listener that
                // implements both hears it twice. The library calls only one of them.
                mSelectionListener.onValueSelected(e, highlight.getDataSetIndex(), highlight);
                mSelectionListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    public void highlightValue(int xIndex, int dataSetIndex) {
        highlightValue(xIndex < 0 || dataSetIndex < 0 ? null : new Highlight(xIndex, dataSetIndex));
    }

    /** Pixel position of x index in the content area. */
    protected abstract float xToPixel(float xIndex);

    /** Pixel position of a value of the given data set. */
    protected abstract float yToPixel(float value, DataSet<?> set);

    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        DataSet<?> set = (DataSet<?>) mData.getDataSetByIndex(highlight.getDataSetIndex());
        return new float[]{xToPixel(e.getXIndex()), yToPixel(e.getVal() * mAnimator.getPhaseY(), set)};
    }

    /**
     * Lays out no children, unlike the library's Chart, which lays each child out over the whole
     * chart. The marker view is instead measured, laid out and drawn by hand in drawMarkers.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateOffsets();
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
            mRenderer.drawValues(canvas);
            mRenderer.drawExtras(canvas);
        }
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    protected void calculateOffsets() {
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0;
        boolean above = mLegend.getPosition().name().startsWith("ABOVE");
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + dp(10), mExtraTopOffset + dp(10) + (above ? legendHeight : 0),
                mExtraRightOffset + dp(10), mExtraBottomOffset + dp(10) + (above ? 0 : legendHeight));
    }

    protected void drawAxes(Canvas canvas) {
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarkerView == null || !mDrawMarkerViews || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null || e.getXIndex() > mXAxis.mAxisRange * mAnimator.getPhaseX()) {
                continue;
            }
            float[] pos = getMarkerPosition(e, highlight);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarkerView.refreshContent(e, highlight);
            mMarkerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
            int save = canvas.save();
            mMarkerView.draw(canvas, pos[0], pos[1]);
            canvas.restoreToCount(save);
        }
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<?> sets = mData.getDataSets();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8);
        boolean above = mLegend.getPosition().name().startsWith("ABOVE");
        float y = above ? mViewPortHandler.contentTop() - dp(6) : getHeight() - mExtraBottomOffset - dp(4);
        float width = 0;
        for (Object o : sets) {
            DataSet<?> set = (DataSet<?>) o;
            width += form + dp(5) + mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + dp(6);
        }
        String pos = mLegend.getPosition().name();
        float x = pos.endsWith("CENTER") ? (getWidth() - width) / 2
                : pos.endsWith("RIGHT") ? mViewPortHandler.contentRight() - width : mViewPortHandler.contentLeft();
        for (Object o : sets) {
            DataSet<?> set = (DataSet<?>) o;
            String label = set.getLabel() == null ? "" : set.getLabel();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            canvas.drawRect(x, y - form, x + form, y, mRenderPaint);
            x += form + dp(5);
            mTextPaint.setColor(mLegend.isCustomLabelColorEnabled() ? set.getColor() : mLegend.getTextColor());
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(6);
        }
    }

    protected void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text.isEmpty()) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(10), getHeight() - dp(10), mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Any finished touch selects, even after a drag. A tap on the highlighted value selects it
        // again, where the library's tap would clear it. There is no drag highlighting or zoom
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    /** The highlightable value nearest to the touch. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return mHighlighter == null ? null : mHighlighter.getHighlight(x, y);
    }

    protected float dp(float value) {
        return Utils.convertDpToPixel(value);
    }
}

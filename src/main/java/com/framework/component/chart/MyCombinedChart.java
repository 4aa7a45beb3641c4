/*
 * Combined bar, bubble, line, candle and scatter chart that keeps its own draw order and bar
 * display flags, and installs MyCombinedChartRenderer as its renderer. Each setData call rebuilds
 * that renderer after the data is in place, because the renderer reads the chart's data and draw
 * order when it is constructed to choose its sub-renderers. calcMinMax pads the x range for bar,
 * candle and bubble data, and the data getters return null while no data is set.
 */
package com.framework.component.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.CombinedHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

public class MyCombinedChart extends CombinedChart {
	private boolean drawHighlightArrow = false;
	private boolean drawValueAboveBar = true;
	private boolean drawBarShadow = false;
	/**
	 * Default layering: the renderer draws the kinds in this order, so later kinds paint over
	 * earlier ones.
	 */
	protected CombinedChart.DrawOrder[] drawOrder = new CombinedChart.DrawOrder[] { CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.SCATTER };
    public static enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public MyCombinedChart(Context context) {
        super(context);
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        setHighlighter(new CombinedHighlighter(this));
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // With bar, candle or bubble data, the x range is padded by half a slot on each side so
        // entries sit centred: 10 x-values give -0.5 to 9.5.
        if (getBarData() != null || getCandleData() != null || getBubbleData() != null) {
            mXChartMin = -0.5f;
            mXChartMax = mData.getXVals().size() - 0.5f;
            // Bubble sets can extend the range further but never shrink it.
            if (getBubbleData() != null) {
                for (IBubbleDataSet set : getBubbleData().getDataSets()) {
                    float xmin = set.getXMin();
                    float xmax = set.getXMax();
                    if (xmin < mXChartMin)
                        mXChartMin = xmin;
                    if (xmax > mXChartMax)
                        mXChartMax = xmax;
                }
            }
        }

        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        // A line chart whose values share one x position has min equal to max, so the delta is
        // forced to 1 to keep the x span non-zero.
        if (mDeltaX == 0 && getLineData() != null && getLineData().getYValCount() > 0)
            mDeltaX = 1f;
    }

    @Override
    public void setData(CombinedData data) {
        // Data and renderer are cleared before super.setData, and the custom renderer is built
        // only afterwards so that it sees the new data.
        mData = null;
        mRenderer = null;
        super.setData(data);
        mRenderer = new MyCombinedChartRenderer(this, mAnimator, mViewPortHandler);
        mRenderer.initBuffers();
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public ScatterData getScatterData() {
        return mData == null ? null : mData.getScatterData();
    }

    @Override
    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    @Override
    public BubbleData getBubbleData() {
        return mData == null ? null : mData.getBubbleData();
    }

    /**
     * The bar flags are served from these fields through the overridden getters. Their defaults
     * are shadow off, value above bar on and highlight arrow off.
     */
    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    @Override
    public boolean isDrawHighlightArrowEnabled() {
        return drawHighlightArrow;
    }

    @Override
    public void setDrawHighlightArrow(boolean enabled) {
        drawHighlightArrow = enabled;
    }

    @Override
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public CombinedChart.DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    /**
     * Null or empty orders are ignored. A new order takes effect only at the next setData, when
     * the renderer is rebuilt.
     */
    @Override
    public void setDrawOrder(CombinedChart.DrawOrder[] order) {
        if (order == null || order.length <= 0)
            return;
        drawOrder = order;
    }
}

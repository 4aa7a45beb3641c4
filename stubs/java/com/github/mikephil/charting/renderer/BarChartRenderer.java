// Stand-in for MPAndroidChart's BarChartRenderer (small working chart replacement): draws the bar data sets side by
// side in each x slot, their values, and the highlight.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChartRenderer extends DataRenderer {

    protected final BarLineScatterCandleBubbleDataProvider mChart;

    public BarChartRenderer(BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        List<BarDataSet> sets = data.getDataSets();
        float slot = mChart.getXPixel(1) - mChart.getXPixel(0);
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            float groupWidth = slot * Math.min(data.getBarWidth(), 1f - set.getBarSpace());
            float barWidth = groupWidth / sets.size();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mChart.getXPixel(e.getXIndex()) - groupWidth / 2 + s * barWidth;
                float top = mChart.getYPixel(e.getVal() * mAnimator.getPhaseY(), set.getAxisDependency());
                float base = mChart.getYPixel(0, set.getAxisDependency());
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                // Values are printed with no decimals, whereas the library uses the set's value
                // formatter.
                c.drawText(Utils.formatNumber(e.getVal(), 0, false), mChart.getXPixel(e.getXIndex()),
                        mChart.getYPixel(e.getVal() * mAnimator.getPhaseY(), set.getAxisDependency()) - Utils.convertDpToPixel(3),
                        mValuePaint);
            }
        }
    }

    /**
     * Draws a full-height vertical line through the bar, whereas the library shades the
     * highlighted bar itself.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ChartDataAccess.drawHighlightLines(c, mChart, mAnimator, mViewPortHandler, mRenderPaint, indices, BarDataSet.class);
    }
}

// Stand-in for MPAndroidChart's LineChartRenderer (small working chart replacement): draws each line data set as a
// polyline with optional fill and points, its values, and the highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends DataRenderer {

    protected final BarLineScatterCandleBubbleDataProvider mChart;

    public LineChartRenderer(BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    protected float x(Entry e) {
        return mChart.getXPixel(e.getXIndex());
    }

    protected float y(Entry e, LineDataSet set) {
        return mChart.getYPixel(e.getVal() * mAnimator.getPhaseY(), set.getAxisDependency());
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet iset : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iset;
            List<Entry> entries = set.getValues();
            int count = (int) Math.ceil(entries.size() * mAnimator.getPhaseX());
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            // Each set becomes a straight polyline whatever its Mode, so cubic and stepped modes
            // draw like LINEAR, unlike the library.
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    path.moveTo(x(entries.get(i)), y(entries.get(i), set));
                } else {
                    path.lineTo(x(entries.get(i)), y(entries.get(i), set));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes down to the content bottom, whereas the library closes to
                // the line given by the set's fill formatter.
                fill.lineTo(x(entries.get(count - 1)), mViewPortHandler.contentBottom());
                fill.lineTo(x(entries.get(0)), mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                mRenderPaint.setAlpha(set.getShader() != null ? 255 : 60);
                mRenderPaint.setShader(set.getShader());
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setShader(null);
                mRenderPaint.setAlpha(255);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                for (int i = 0; i < count; i++) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(x(entries.get(i)), y(entries.get(i), set), radius, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white, whereas the library uses the set's circle hole
                        // colour.
                        mRenderPaint.setColor(0xffffffff);
                        c.drawCircle(x(entries.get(i)), y(entries.get(i), set), radius / 2, mRenderPaint);
                    }
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet iset : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iset;
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getColor());
            for (Entry e : set.getValues()) {
                // Values are printed with no decimals, whereas the library uses the set's value
                // formatter.
                c.drawText(Utils.formatNumber(e.getVal(), 0, false), x(e), y(e, set) - Utils.convertDpToPixel(5), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ChartDataAccess.drawHighlightLines(c, mChart, mAnimator, mViewPortHandler, mRenderPaint, indices, LineDataSet.class);
    }
}

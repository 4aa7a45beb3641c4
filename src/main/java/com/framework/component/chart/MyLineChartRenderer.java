/*
 * Extends the charting library's line renderer. The library draws the highlight indicator first;
 * then each usable highlight is turned into an entry, and a filled dot is drawn there in the data
 * set's colour. A highlight is skipped when it is null, when its set index is out of range or not
 * a LineDataSet, when it has no entry at its x index, or when its set has highlighting turned off.
 */
package com.framework.component.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The price chart's line renderer: lines as the library draws them, and on a highlight, besides the
 * vertical indicator, a dot in the line's colour on the touched value (the chart's data sets draw
 * no circles of their own).
 */
public class MyLineChartRenderer extends LineChartRenderer {

    public MyLineChartRenderer(BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator,
                               ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // The parent draws the indicator lines first, so the dot lands on top of them.
        super.drawHighlighted(c, indices);
        LineData data = mChart.getLineData();
        if (indices == null || data == null) {
            return;
        }
        for (Highlight h : indices) {
            // This guards against a highlight that names a set index the current data does not
            // have.
            if (h == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) {
                continue;
            }
            ILineDataSet iset = data.getDataSets().get(h.getDataSetIndex());
            if (!(iset instanceof LineDataSet)) {
                continue;
            }
            LineDataSet set = (LineDataSet) iset;
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            // The larger of the set's circle radius and 3 is converted from dp to pixels, so a
            // small radius still gives a visible dot.
            float radius = Utils.convertDpToPixel(Math.max(set.getCircleRadius(), 3f));
            // mRenderPaint is also used for other drawing, so its style and colour are set again
            // before every dot.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            c.drawCircle(x(e), y(e, set), radius, mRenderPaint);
        }
    }
}
